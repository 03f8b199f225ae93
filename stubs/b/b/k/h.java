// Stand-in for b.b.k.h, the ProGuard name of androidx.appcompat.app.AlertDialog, shown with
// android.app.AlertDialog. h.a_2 is its Builder: a() is create(), and its field a holds the AlertParams
// (h message, i and j positive text and listener, k and l negative text and listener).
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class h extends AlertDialog {

    protected h(Context context) {
        super(context);
    }

    public static class b {

        public CharSequence h;

        public CharSequence i;

        public DialogInterface.OnClickListener j;

        public CharSequence k;

        public DialogInterface.OnClickListener l;
    }

    public static class a_2 {

        public final b a = new b();

        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public h a() {
            h dialog = new h(context);
            dialog.setMessage(a.h);
            dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            dialog.setButton(BUTTON_NEGATIVE, a.k, a.l);
            return dialog;
        }
    }
}
