// Stand-in for c.c.b.a.h.a.p40, the Mobile Ads SDK's internal InterstitialAd implementation; c_4 is its
// remote manager. Nothing creates one here: the interstitial never loads.
package c.c.b.a.h.a;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class p40 extends InterstitialAd {

    public zs c_4;
}
