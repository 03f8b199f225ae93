// Stand-in for c.c.b.a.h.a.lw, the Mobile Ads SDK's internal list of flags; n3 is the one that says whether
// initialisation runs on this session (on by default). c(context) would load flag values sent by the
// server; with no network there are none, so the defaults hold.
package c.c.b.a.h.a;

import android.content.Context;

public class lw {

    public static final dw<Boolean> n3 = new dw<>(Boolean.TRUE);

    public static void c(Context context) {
    }
}
