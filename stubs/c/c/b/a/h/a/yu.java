// Stand-in for c.c.b.a.h.a.yu, the Mobile Ads SDK's internal listener for the end of adapter initialisation.
package c.c.b.a.h.a;

public class yu {

    public final zu a;

    public yu(zu manager) {
        a = manager;
    }
}
