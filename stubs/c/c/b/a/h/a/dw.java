// Stand-in for c.c.b.a.h.a.dw, the Mobile Ads SDK's internal flag; a is its default value.
package c.c.b.a.h.a;

public class dw<T> {

    public final T a;

    public dw(T defaultValue) {
        a = defaultValue;
    }
}
