// Stand-in for c.c.b.a.h.a.xu, the Mobile Ads SDK's internal task that tells a listener the status.
package c.c.b.a.h.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class xu implements Runnable {

    public final zu a;

    public final OnInitializationCompleteListener b;

    public xu(zu manager, OnInitializationCompleteListener listener) {
        a = manager;
        b = listener;
    }

    @Override
    public void run() {
        b.onInitializationComplete(a.g);
    }
}
