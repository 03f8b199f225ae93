// Stand-in for c.c.b.a.a.y.a_2, the ProGuard name of com.google.android.gms.ads.interstitial.InterstitialAd.
// a(...) is load: it calls no network, so no ad loads and the callback is never called; b(activity) is show.
package c.c.b.a.a.y;

import android.app.Activity;
import android.content.Context;

import c.c.b.a.a.e;

public abstract class a_2 {

    public static void a(Context context, String adUnitId, e adRequest, b_2 loadCallback) {
    }

    public abstract void b(Activity activity);
}
