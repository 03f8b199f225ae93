package L0;

import android.content.DialogInterface;

// "OK" of the "Fill your Details" dialogs of ContactDietician (5) and Details (6): closes the dialog.
public class DialogOkListener implements DialogInterface.OnClickListener {

    public final int id;

    public DialogOkListener(int id) {
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
