// Stand-in for c.c.b.a.h.a.xu, the Mobile Ads SDK's internal task that tells a listener the status.
package c.c.b.a.h.a;

import c.c.b.a.a.w.c_2;

public class xu implements Runnable {

    public final zu a;

    public final c_2 b;

    public xu(zu manager, c_2 listener) {
        a = manager;
        b = listener;
    }

    @Override
    public void run() {
        b.a(a.g);
    }
}
