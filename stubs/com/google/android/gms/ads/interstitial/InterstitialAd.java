// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd of the Google Mobile Ads SDK.
// load(...) calls no network, so no ad loads and the callback is never called.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
    }

    public abstract void show(Activity activity);
}
