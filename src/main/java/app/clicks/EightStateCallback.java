/*
 * Applies a finished purchase to EightActivity's saved state: it logs the result, and on a zero
 * code it branches on activity.pendingAction as the EightPurchaseListener handlers left it,
 * writing the matching preference.
 */
package app.clicks;

import android.util.Log;

import com.example.barun.babyappalinone.Cholera.EightActivity;

import app.util.AppUtils;

public class EightStateCallback implements c.a.a.a.g {
    public final EightActivity activity;

    public EightStateCallback(EightActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(c.a.a.a.e result, String pur) {
        Log.i("ContentValues", result.b);
        // Any non-zero code leaves every preference untouched.
        if (result.a == 0) {
            // pendingAction is set by the button that started the purchase flow
            if (activity.pendingAction == 2) {
                // Writes false to "check" only when paymentChecked is true; the field itself is
                // not changed.
                if (activity.paymentChecked)
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reloads orderNumber from "dietitian", using a single space if the key is absent.
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                activity.prefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Writes empty strings to "diet.chart" and "info1" in the private "sampleuser"
                // preferences.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.prefs.getString("diet.chart", "");
                activity.prefs.getString("info1", "");
            }

        }
    }
}
