// Stand-in for c.c.b.a.a.o, the ProGuard name of com.google.android.gms.ads.RequestConfiguration:
// a and b are the child-directed and under-age tags, -1 while unspecified.
package c.c.b.a.a;

public class o {

    public int a = -1;

    public int b = -1;
}
