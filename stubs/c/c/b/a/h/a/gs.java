// Stand-in for c.c.b.a.h.a.gs, the Mobile Ads SDK's internal wrapper of a FullScreenContentCallback.
package c.c.b.a.h.a;

import c.c.b.a.a.j;

public class gs {

    public final j a;

    public gs(j callback) {
        a = callback;
    }
}
