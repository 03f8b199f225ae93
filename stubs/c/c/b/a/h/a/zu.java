// Stand-in for c.c.b.a.h.a.zu, the Mobile Ads SDK's internal MobileAds settings manager (a singleton):
// a listeners waiting for initialisation, b lock, c_4 remote setting manager, d initialising,
// e initialised, f request configuration, g initialisation status.
package c.c.b.a.h.a;

import android.content.Context;

import java.util.ArrayList;

import c.c.b.a.a.o;
import c.c.b.a.a.w.b_2;
import c.c.b.a.a.w.c_2;

public class zu {

    private static zu instance;

    public final ArrayList<c_2> a = new ArrayList<>();

    public final Object b = new Object();

    public ct c_4;

    public boolean d;

    public boolean e;

    public o f = new o();

    public b_2 g;

    public static synchronized zu b() {
        if (instance == null) {
            instance = new zu();
        }
        return instance;
    }

    public b_2 a() {
        return g;
    }

    // The version of the SDK this stands in for.
    public String c() {
        return "0.0.0";
    }

    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new ct();
        }
    }
}
