// Stand-in for c.c.b.a.a.w.b_2, the ProGuard name of com.google.android.gms.ads.initialization.InitializationStatus.
package c.c.b.a.a.w;

public interface b_2 {
}
