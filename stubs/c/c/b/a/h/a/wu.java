// Stand-in for c.c.b.a.h.a.wu, the Mobile Ads SDK's internal InitializationStatus of a settings manager.
package c.c.b.a.h.a;

import c.c.b.a.a.w.b_2;

public class wu implements b_2 {

    public final zu a;

    public wu(zu manager) {
        a = manager;
    }
}
