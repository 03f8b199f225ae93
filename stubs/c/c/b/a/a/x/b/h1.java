// Stand-in for c.c.b.a.a.x.b.h1, the Mobile Ads SDK's internal logger: writes to the Android log.
package c.c.b.a.a.x.b;

import android.util.Log;

public class h1 {

    public static void g(String msg) {
        Log.i("Ads", msg);
    }

    public static void h(String msg, Throwable tr) {
        Log.w("Ads", msg, tr);
    }

    public static void k(String msg, Throwable tr) {
        Log.e("Ads", msg, tr);
    }

    public static void l(String msg, Throwable tr) {
        Log.w("Ads", msg, tr);
    }
}
