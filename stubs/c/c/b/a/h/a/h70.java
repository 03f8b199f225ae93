// Stand-in for c.c.b.a.h.a.h70, the Mobile Ads SDK's internal adapter creator.
package c.c.b.a.h.a;

public class h70 {
}
