// Stand-in for c.c.b.a.a.e, the ProGuard name of com.google.android.gms.ads.AdRequest; e.a and e.a_2 are
// its Builder under two spellings (e.a_2 is the most-derived builder of the chain).
package c.c.b.a.a;

public class e extends AdRequest {

    public e(a builder) {
        super(builder);
    }

    public static class a extends AdRequest.Builder {
    }

    public static class a_2 extends a {
    }
}
