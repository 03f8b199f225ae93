/*
 * Responds to billingClient's a callback for the diagnosis screen. It logs field b of the result
 * and, when field a is 0, updates preferences according to the pendingAction the purchase handlers
 * set before starting a flow. Actions 2 and 1 clear the "check" and "lock" flags, each only while
 * the activity's matching field is still true. Action 3 saves the order number with a notice text,
 * and action 4 writes empty diet chart values.
 */
package app.dialogs2;

import android.util.Log;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.diagnosis;

import app.util.AppUtils;

public class DiagnosisStateListener implements c.a.a.a.g {
    public final diagnosis activity;

    public DiagnosisStateListener(diagnosis activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        // A nonzero a skips every update; with a equal to 0, a pendingAction outside 1 to 4, such
        // as 0, also changes nothing.
        if (billingResult.a == 0) {
            // pendingAction: 1 = pro unlock, 2 = ad removal, 3 = dietitian order, 4 = diet chart
            if (activity.pendingAction == 2) {
                // The guard skips the write when paymentChecked is already false.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // The order number is stored under "dietitian" together with the instruction text
                // under "info", both through one editor.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.orderNumber,
                        "info", "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                // orderNumber is reloaded from orderPrefs, falling back to a single space when
                // "dietitian" is absent.
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.orderPrefs, "diet.chart",
                        "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
