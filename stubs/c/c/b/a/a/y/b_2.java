// Stand-in for c.c.b.a.a.y.b_2, the ProGuard name of
// com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback: a(error) failed, b(ad) loaded.
package c.c.b.a.a.y;

import c.c.b.a.a.k;

public abstract class b_2 {

    public void a(k loadAdError) {
    }

    public void b(Object interstitialAd) {
    }
}
