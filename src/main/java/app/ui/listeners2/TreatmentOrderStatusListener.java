/*
 * Handles the c.a.a.a.g callback for treatmentofkawasaki. It logs the result's b text, and when a
 * is 0 it uses pendingAction, the same field TreatmentButtonsListener sets on each button press,
 * to choose which preferences to rewrite. Codes outside 1 to 4, or a nonzero a, change nothing.
 */
package app.ui.listeners2;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;
import com.example.barun.babyappalinone.JuvenileArthritis.treatmentofkawasaki;

public class TreatmentOrderStatusListener implements c.a.a.a.g {
    public final treatmentofkawasaki activity;

    public TreatmentOrderStatusListener(treatmentofkawasaki activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String orderNumber) {
        Log.i(ContentValues.TAG, billingResult.b);
        if (billingResult.a == 0) {

            // Code 2, set by the ads layouts, writes "check" as false only while paymentChecked is
            // true.
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                // Code 1, set by the unlock buttons, writes "lock" as false only while proLocked
                // is true.
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Code 3, set by both order and consult buttons, stores dietitianInfo under
                // "dietitian" with a fixed instruction under "info". dietitianInfo is then
                // reloaded from dietPrefs with a single-space default.
                SharedPreferences.Editor editor = activity.dietPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", activity.dietitianInfo, "info", "you need to email " +
                        "this order number to our support team.Please press following Button to " +
                        "send us your order number :-");

                activity.dietitianInfo = activity.dietPrefs.getString("dietitian", " ");
                String dietInfo = activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                // Code 4 passes dietPrefs itself to putStrings and writes empty strings for
                // "diet.chart" and "info1".
                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");

                String dietChart = activity.myPrefs.getString("diet.chart", "");
                String chartInfo = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
