// Stand-in for c.c.b.a.a.c, the ProGuard name of com.google.android.gms.ads.AdListener.
package c.c.b.a.a;

public abstract class c extends AdListener {
}
