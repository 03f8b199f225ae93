/*
 * Applies a result callback to the pnemonia3 screen's stored state, and only when the result's
 * code a is 0. The screen's pendingAction, which PurchaseListHandler3's click listeners set to 1,
 * 2 or 3, picks one branch: 2 clears "check", 1 clears "lock", 3 saves dietitianEmail and an
 * instruction message, and 4 blanks two entries in the "sampleuser" file. Any other code writes
 * nothing.
 */
package app.diet.listeners4;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Pnemonia.pnemonia3;

public class ActionResultHandler3 implements c.a.a.a.g {


    public final pnemonia3 activity;

    public ActionResultHandler3(pnemonia3 activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        // Logged before the code check, so the b text of failed results is recorded too.
        Log.i("ContentValues", billingResult.b);
        // response code 0 means OK
        if (billingResult.a == 0) {

            if (activity.pendingAction == 2) {

                // Writes only while paymentChecked is true, and leaves the field itself unchanged.
                if (activity.paymentChecked) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            }

            else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            }

            else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.dietPrefs.edit();
                // If dietitianEmail is null, putString removes the key, so the read-back below
                // yields the one-space default.
                editor.putString("dietitian", activity.dietitianEmail);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();

                // apply() updates the in-memory preferences at once, so this read sees the value
                // just put before the disk write ends.
                activity.dietitianEmail =activity.dietPrefs.getString("dietitian", " ");
                activity.menuPrefs.getString("info", " ");

            }
            else if (activity.pendingAction == 4) {
                // Mode 0 is MODE_PRIVATE.
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.menuPrefs.getString("diet.chart", "" );
                activity.menuPrefs.getString("info1", "" );

            }
        }
    }
}
