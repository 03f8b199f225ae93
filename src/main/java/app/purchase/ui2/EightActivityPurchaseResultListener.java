/*
 * Reacts to a consume result for EightActivity by updating preferences according to
 * activity.pendingAction, which EightActivityOrderListener sets before each purchase flow. Nothing
 * is written unless field a is 0. On success, code 2 clears "check" in paymentPrefs and code 1
 * clears "lock" in proPrefs. Code 3 stores the dietitian text and an info message in dietPrefs,
 * and code 4 blanks "diet.chart" and "info1" there.
 */
package app.purchase.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;

import com.example.barun.babyappalinone.Tetanus.EightActivity;

public class EightActivityPurchaseResultListener implements ConsumeResponseListener {
    public final EightActivity activity;

    public EightActivityPurchaseResultListener(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        // Field b is logged under the tag "ContentValues" before any check, so failed results are
        // logged too.
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a == 0) {
            // Codes 2 and 1 write only while the in-memory flag (checked or locked) is still true.
            // When that flag is already false, the consume writes nothing.
            if (activity.pendingAction == 2) {
                if (activity.checked) {
                    SharedPreferences.Editor prefsEd = activity.paymentPrefs.edit();
                    prefsEd.putBoolean("check", false);
                    prefsEd.apply();
                }
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    SharedPreferences.Editor prefsEd = activity.proPrefs.edit();
                    prefsEd.putBoolean("lock", false);
                    prefsEd.apply();
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor prefsEd = activity.dietPrefs.edit();
                prefsEd.putString("dietitian", activity.dietitianInfo);
                prefsEd.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                prefsEd.apply();
                // The value just stored under "dietitian" is read back into
                // activity.dietitianInfo. Because apply() updates the in-memory copy immediately,
                // this returns what was written and not the " " default.
                activity.dietitianInfo = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                SharedPreferences.Editor prefsEd = activity.dietPrefs.edit();
                prefsEd.putString("diet.chart", "");
                prefsEd.putString("info1", "");
                prefsEd.apply();

                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }


    }
}
