// Stand-in for c.c.b.a.a.k, the ProGuard name of com.google.android.gms.ads.LoadAdError.
package c.c.b.a.a;

public class k extends a_2 {

    public k(String message) {
        super(message);
    }
}
