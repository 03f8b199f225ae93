// Stand-in for c.c.b.a.a.j, the ProGuard name of com.google.android.gms.ads.FullScreenContentCallback:
// a() dismissed, b(error) failed to show, c() shown.
package c.c.b.a.a;

public abstract class j {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
