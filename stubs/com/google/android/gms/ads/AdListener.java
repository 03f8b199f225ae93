// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK; screens override
// onAdLoaded(). Nothing here calls it: no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
