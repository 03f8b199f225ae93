/*
 * Handles a purchase update for the Complications screen. It logs field b of the result and, only
 * when field a equals 0, writes preferences chosen by the activity's pendingAction, which
 * ComplicationsSkuDetailsListener's click handlers assign. Code 2 clears "check" in paymentPrefs
 * while paymentChecked is true, and code 1 clears "lock" in proPrefs while proLocked is true. Code
 * 3 stores the dietitian name and an instruction text in chartPrefs, and code 4 writes empty
 * values for two keys in the "sampleuser" file. Any other code writes nothing.
 */
package app.dialog.action;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.AnorexiaNervosa.Complications;

public class ComplicationsPurchaseUpdateListener implements c.a.a.a.g {

    /**
     * Screen whose flags, pendingAction and preference objects this listener reads and writes.
     */
    public final Complications complicationsActivity;

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {

        // Logged under the "ContentValues" tag before the check, so results with a nonzero field a
        // are logged too.
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a == 0) {

            if (complicationsActivity.pendingAction == 2) {
                // Writes only while paymentChecked is true; the field itself is not changed here.
                if (complicationsActivity.paymentChecked) {
                    SharedPreferences.Editor paymentEditor = complicationsActivity.paymentPrefs.edit();
                    paymentEditor.putBoolean("check", false);
                    paymentEditor.apply();
                }
            } else if (complicationsActivity.pendingAction == 1) {
                // Writes only while proLocked is true; proLocked itself keeps its value in this
                // class.
                if (complicationsActivity.proLocked) {
                    SharedPreferences.Editor proEditor = complicationsActivity.proPrefs.edit();
                    proEditor.putBoolean("lock", false);
                    proEditor.apply();
                }
            } else if (complicationsActivity.pendingAction == 3) {
                SharedPreferences.Editor dietEditor = complicationsActivity.chartPrefs.edit();
                // If dietitianName is null, putString removes the "dietitian" key instead of
                // storing a value.
                dietEditor.putString("dietitian", complicationsActivity.dietitianName);
                dietEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietEditor.apply();
                // apply() has already updated the in-memory preferences, so this reads back the
                // name just written, or " " if the key was removed.
                complicationsActivity.dietitianName = complicationsActivity.chartPrefs.getString("dietitian", " ");
                String orderNumber = complicationsActivity.myPrefs.getString("info", " "); //key,default value
            } else if (complicationsActivity.pendingAction == 4) {
                // Mode 0 is MODE_PRIVATE. Empty strings are stored rather than removed, so both
                // keys still exist afterwards.
                SharedPreferences.Editor chartEditor = complicationsActivity.getSharedPreferences("sampleuser", 0).edit();
                chartEditor.putString("diet.chart", "");
                chartEditor.putString("info1", "");
                chartEditor.apply();
                String MyPrefs = complicationsActivity.myPrefs.getString("diet.chart", ""); //key,default value
                String MyPrefs2 = complicationsActivity.myPrefs.getString("info1", ""); //key,default value
            }
        }

    }

    public ComplicationsPurchaseUpdateListener(Complications complicationsActivity) {
        this.complicationsActivity = complicationsActivity;
    }

}
