// Stand-in for c.c.b.a.a.AdListener, the ProGuard copy of com.google.android.gms.ads.AdListener.
package c.c.b.a.a;

public abstract class AdListener extends com.google.android.gms.ads.AdListener {
}
