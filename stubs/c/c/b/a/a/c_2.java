// Stand-in for c.c.b.a.a.c_2, the ProGuard name of com.google.android.gms.ads.AdListener (second spelling).
package c.c.b.a.a;

public abstract class c_2 extends c {
}
