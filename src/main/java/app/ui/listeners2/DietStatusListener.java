/*
 * Reacts to a c.a.a.a.g callback on the Healthynutritionaltips screen. It logs the result's b
 * field, and when field a is 0 it picks a preference update by activity.pendingAction. Codes 1 and
 * 2 each pass false for one boolean key to AppUtils.saveBoolean. Code 3 stores the order number
 * with an instruction text, and 4 passes empty strings for the diet chart keys. Any other code
 * writes nothing.
 */
package app.ui.listeners2;

import android.util.Log;

import app.util.AppUtils;
import com.example.barun.babyappalinone.JuvenileArthritis.Healthynutritionaltips;

public class DietStatusListener implements c.a.a.a.g {
    public final Healthynutritionaltips activity;

    public DietStatusListener(Healthynutritionaltips activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, String s) {
        // Logged under tag "ContentValues" before the check, so every outcome is logged.
        Log.i("ContentValues", billingResult.b);


        if (billingResult.a == 0) {
            // pendingAction tells which purchase this consume result belongs to
            if (activity.pendingAction == 2) {
                // saveBoolean is called only while checkPayment is true. When the flag is false,
                // nothing is written.
                if (activity.checkPayment) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.lockEnabled) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // orderNumber is read back from dietPrefs under "dietitian", defaulting to a
                // single space when the key is missing.
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                String detail = activity.backPrefs.getString("info", " ");
            }
            else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");
                String test = activity.backPrefs.getString("diet.chart", "");
                String detail1 = activity.backPrefs.getString("info1", "");
            }

        }
    }
}
