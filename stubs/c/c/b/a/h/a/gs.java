// Stand-in for c.c.b.a.h.a.gs, the Mobile Ads SDK's internal wrapper of a FullScreenContentCallback.
package c.c.b.a.h.a;

import com.google.android.gms.ads.FullScreenContentCallback;

public class gs {

    public final FullScreenContentCallback a;

    public gs(FullScreenContentCallback callback) {
        a = callback;
    }
}
