// Stand-in for c.c.b.a.h.a.nv, the Mobile Ads SDK's internal parcel of a RequestConfiguration.
package c.c.b.a.h.a;

import com.google.android.gms.ads.RequestConfiguration;

public class nv {

    public final int a;

    public final int b;

    public nv(RequestConfiguration requestConfiguration) {
        a = requestConfiguration.getTagForChildDirectedTreatment();
        b = requestConfiguration.getTagForUnderAgeOfConsent();
    }
}
