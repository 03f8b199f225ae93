// Stand-in for c.c.b.a.a.w.c_2, the ProGuard name of
// com.google.android.gms.ads.initialization.OnInitializationCompleteListener.
package c.c.b.a.a.w;

public interface c_2 {

    void a(b_2 status);
}
