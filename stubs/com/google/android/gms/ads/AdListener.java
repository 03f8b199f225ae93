// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK. e() is the ProGuard name
// of onAdLoaded(); screens override one or the other. Nothing here calls them: no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void e() {
    }
}
