// Stand-in for c.c.b.a.h.a.fs, the Mobile Ads SDK's internal client singleton d; its c reads flag values,
// which are the defaults here (no server values without a network).
package c.c.b.a.h.a;

public class fs {

    public static final fs d = new fs();

    public final a c = new a();

    public static class a {

        public <T> T a(dw<T> flag) {
            return flag.a;
        }
    }
}
