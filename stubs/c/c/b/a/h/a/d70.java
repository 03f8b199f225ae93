// Stand-in for c.c.b.a.h.a.d70, the Mobile Ads SDK's internal registry of mediation adapters (b is the
// shared one). No adapters exist here, so a(...) has nothing to register.
package c.c.b.a.h.a;

import android.content.Context;

public class d70 {

    public static d70 b;

    public void a(Context context, String adapterName) {
    }
}
