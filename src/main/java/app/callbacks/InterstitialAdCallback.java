package app.callbacks;

import android.util.Log;

import c.c.b.a.a.a_2;
import c.c.b.a.a.j;

public class InterstitialAdCallback extends j {

    public InterstitialAdCallback(InterstitialAdLoadCallback interstitialLoader) {
        this.loader = interstitialLoader;
    }

    @Override
    public void a() {
        loader.activity.showExitDialog();
        loader.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(a_2 adError) {
        loader.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
    }
    public final InterstitialAdLoadCallback loader;
}
