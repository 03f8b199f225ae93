// Stand-in for c.c.b.a.h.a.zs, the Mobile Ads SDK's internal remote interstitial manager.
package c.c.b.a.h.a;

public interface zs {

    void K1(gs fullScreenContentCallback);
}
