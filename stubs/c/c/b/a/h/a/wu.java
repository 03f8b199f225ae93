// Stand-in for c.c.b.a.h.a.wu, the Mobile Ads SDK's internal InitializationStatus of a settings manager.
package c.c.b.a.h.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class wu implements InitializationStatus {

    public final zu a;

    public wu(zu manager) {
        a = manager;
    }
}
