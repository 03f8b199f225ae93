// Stand-in for c.c.b.a.h.a.zu, the Mobile Ads SDK's internal MobileAds settings manager (a singleton):
// a listeners waiting for initialisation, b lock, c_4 remote setting manager, d initialising,
// e initialised, f request configuration, g initialisation status.
package c.c.b.a.h.a;

import android.content.Context;

import java.util.ArrayList;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class zu {

    private static zu instance;

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();

    public final Object b = new Object();

    public ct c_4;

    public boolean d;

    public boolean e;

    public RequestConfiguration f = new RequestConfiguration();

    public InitializationStatus g;

    public static synchronized zu b() {
        if (instance == null) {
            instance = new zu();
        }
        return instance;
    }

    public InitializationStatus a() {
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
