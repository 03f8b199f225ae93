// Stand-in for c.c.b.a.f.b_2, the ProGuard name of com.google.android.gms.dynamic.ObjectWrapper.
package c.c.b.a.f;

public class b_2<T> {

    public final T a;

    public b_2(T object) {
        a = object;
    }
}
