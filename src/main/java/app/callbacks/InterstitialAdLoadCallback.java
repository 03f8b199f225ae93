/*
 * Receives the result of loading an interstitial ad for MainActivity and keeps the activity's
 * interstitialAd field in step with it: set to the new ad on success, null on failure. On success
 * it also builds an InterstitialAdCallback over this object and passes it, wrapped in gs, to K1 on
 * the ad's c_4 member. That callback reaches the activity through this object's activity field.
 */
package app.callbacks;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import c.c.b.a.a.x.b.h1;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import c.c.b.a.h.a.gs;
import c.c.b.a.h.a.p40;
import c.c.b.a.h.a.zs;

import com.example.barun.babyappalinone.MainActivity;

public class InterstitialAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public InterstitialAdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("MainActivity", loadAdError.getMessage());

        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object objectInterstitialAd) {
        InterstitialAd interstitialAd = (InterstitialAd) objectInterstitialAd;
        activity.interstitialAd = interstitialAd;

        InterstitialAdCallback interstitialAdCallback = new InterstitialAdCallback(this);
        p40 adImpl = (p40) interstitialAd;
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (RemoteException) null;
            }
            zs adDelegate = adImpl.c_4;
            // When c_4 is null, no callback is passed on.
            if (adDelegate != null) {
                adDelegate.K1(new gs(interstitialAdCallback));
            }
        } catch (RemoteException e) {
            h1.l("#007 Could not call remote method.", e);
        }
    }

    public final MainActivity activity;


}
