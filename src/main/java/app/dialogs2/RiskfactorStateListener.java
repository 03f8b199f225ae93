/*
 * Responds to billingClient's a callback for the riskfactor screen. It logs field b of the result
 * and, when field a is 0, updates preferences by the purchaseOption the purchase handlers set.
 * Options 2 and 1 clear "check" and "lock", each only while the activity's matching field is still
 * true. Option 3 saves the dietitian order number with a notice, and option 4 writes empty diet
 * chart values.
 */
package app.dialogs2;

import android.util.Log;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.riskfactor;

import app.util.AppUtils;

public class RiskfactorStateListener implements c.a.a.a.g {
    public final riskfactor activity;

    public RiskfactorStateListener(riskfactor activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        // A nonzero a skips all updates; with a equal to 0, a purchaseOption other than 1 to 4
        // also changes nothing.
        if (billingResult.a == 0) {
            // pendingAction: 1 = pro unlock, 2 = ad removal, 3 = dietitian order, 4 = diet chart
            if (activity.purchaseOption == 2) {
                // No write happens when check is already false.
                if (activity.check) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.purchaseOption == 1) {
                if (activity.lock) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.purchaseOption == 3) {
                // The dietitian value and the "info" instruction text are saved through one editor
                // from orderPrefs.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitian,
                        "info", "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                // dietitian is reloaded from orderPrefs, with a single space as the result when
                // the key is missing.
                activity.dietitian = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.purchaseOption == 4) {
                AppUtils.putStrings(activity.orderPrefs, "diet.chart",
                        "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
