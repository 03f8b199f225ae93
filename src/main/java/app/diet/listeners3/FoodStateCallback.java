/*
 * Acts on a result for a Foodstoeat activity. When the result's a field is 0, it branches on the
 * pendingAction code left by FoodPurchaseListener's buttons: 2 saves false under "check", 1 saves
 * false under "lock", 3 stores the dietitian number and an info message, and 4 writes empty
 * strings to the "sampleuser" preferences.
 */
package app.diet.listeners3;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Bronchitis.Foodstoeat;

import app.util.AppUtils;

public class FoodStateCallback implements c.a.a.a.g {

    public final Foodstoeat activity;

    public FoodStateCallback(Foodstoeat activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        // Runs for every result, including those whose a field is not 0 and that change nothing
        // else.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction tells which purchase flow was launched
            if (activity.pendingAction == 2) {
                // Skipped when paymentChecked is already false, so a repeated code-2 result writes
                // nothing.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs,"check",false);
                }
            } else if (activity.pendingAction == 1) {
                // Skipped when lockedPro is already false, so the write happens only while the
                // in-memory flag still says locked.
                if (activity.lockedPro) {
                    AppUtils.saveBoolean(activity.proPrefs,"lock",false);
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                // The info text is a fixed message, while the dietitian value is whatever
                // dietitianNumber holds at this moment.
                AppUtils.putStrings(editor,"dietitian",activity.dietitianNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
