// Stand-in for c.c.b.a.h.a.p40, the Mobile Ads SDK's internal InterstitialAd implementation; c_4 is its
// remote manager. Nothing creates one here: the interstitial never loads.
package c.c.b.a.h.a;

import c.c.b.a.a.y.a_2;

public abstract class p40 extends a_2 {

    public zs c_4;
}
