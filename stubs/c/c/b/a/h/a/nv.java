// Stand-in for c.c.b.a.h.a.nv, the Mobile Ads SDK's internal parcel of a RequestConfiguration.
package c.c.b.a.h.a;

import c.c.b.a.a.o;

public class nv {

    public final int a;

    public final int b;

    public nv(o requestConfiguration) {
        a = requestConfiguration.a;
        b = requestConfiguration.b;
    }
}
