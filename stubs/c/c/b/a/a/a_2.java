// Stand-in for c.c.b.a.a.a_2, the ProGuard name of com.google.android.gms.ads.AdError (b is the message).
package c.c.b.a.a;

public class a_2 {

    public final String b;

    public a_2(String message) {
        b = message;
    }
}
