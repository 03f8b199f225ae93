// Stand-in for c.c.b.a.h.a.ch0, the Mobile Ads SDK's internal holder of the main-thread Handler b.
package c.c.b.a.h.a;

import android.os.Handler;
import android.os.Looper;

public class ch0 {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
