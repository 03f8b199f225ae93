/*
 * Reacts to an interstitial ad's full-screen events by reaching MainActivity through the load
 * callback it was built with. It clears the activity's interstitialAd after a dismissal or a
 * failed show, and shows the exit dialog after a dismissal.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdCallback extends FullScreenContentCallback {

    public InterstitialAdCallback(InterstitialAdLoadCallback interstitialLoader) {
        this.loader = interstitialLoader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The exit dialog opens before the reference is cleared, and both steps act on the one
        // activity held by the load callback.
        loader.activity.showExitDialog();
        loader.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loader.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
    public final InterstitialAdLoadCallback loader;
}
