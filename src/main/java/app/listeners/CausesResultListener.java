/*
 * Handles the outcome of a purchase flow for causesofhives: logs the result message, and on code 0
 * writes to one preference store picked by pendingAction, the code the product listener stored
 * just before launching the flow. Code 2 clears check, 1 clears lock, 3 saves dietitianNumber with
 * an instruction text, and 4 blanks two keys in the sampleuser store; any other code, or a failed
 * result, changes nothing.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.BabyRashes.causesofhives;

public class CausesResultListener implements c.a.a.a.g {

    public final causesofhives activity;

    public CausesResultListener(causesofhives activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        // Logged for every result, failed or not.
        Log.i("ContentValues", billingResult.b);

        // 0 is the OK response code
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                // check is cleared only when paymentChecked is already true; otherwise a
                // successful result leaves it as it is.
                if (activity.paymentChecked) {
                    SharedPreferences.Editor paymentEditor = activity.paymentPrefs.edit();
                    paymentEditor.putBoolean("check", false);
                    paymentEditor.apply();
                }
            } else
            if (activity.pendingAction == 1) {
                if (activity.locked) {
                    SharedPreferences.Editor proEditor = activity.proPrefs.edit();
                    proEditor.putBoolean("lock", false);
                    proEditor.apply();
                }
            } else
            if (activity.pendingAction == 3) {
                SharedPreferences.Editor dietitianEditor = activity.orderPrefs.edit();
                dietitianEditor.putString("dietitian", activity.dietitianNumber);
                dietitianEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianEditor.apply();
                // apply updates the in-memory preferences at once, so this read returns the number
                // just stored even before the disk write ends.
                activity.dietitianNumber = activity.orderPrefs.getString("dietitian", " ");
                String info = activity.myPrefs.getString("info", " ");
            } else
            if (activity.pendingAction == 4) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences.Editor dietitianEditor = activity.getSharedPreferences("sampleuser", 0).edit();
                dietitianEditor.putString("diet.chart", "");
                dietitianEditor.putString("info1", "");
                dietitianEditor.apply();
                String info = activity.myPrefs.getString("diet.chart", "");
                String info1 = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
