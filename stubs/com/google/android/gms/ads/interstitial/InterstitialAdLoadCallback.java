// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback of the Google Mobile Ads
// SDK. onAdLoaded takes the ad as an Object here, as the app's callback overrides it.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(Object interstitialAd) {
    }
}
