/*
 * Applies a finished purchase to the nine activity's saved state: the result is logged, and on a
 * zero code the branch is picked by activity.selectedAction as the NinePurchaseListener handlers
 * left it.
 */
package app.clicks;

import android.util.Log;

import com.example.barun.babyappalinone.Cholera.nine;

import app.util.AppUtils;

public class NineStateCallback implements c.a.a.a.g {
    public final nine activity;

    public NineStateCallback(nine activity) {
        this.activity = activity;
    }


    @Override
    public void a(c.a.a.a.e result, String pur) {
        Log.i("ContentValues", result.b);
        // Non-zero codes change no preference.
        if (result.a == 0) {
            // selectedAction is set by the button that started the purchase flow
            if (activity.selectedAction == 2) {
                // Writes false to "check" only when checked is true; the field itself stays as it
                // was.
                if (activity.checked)
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            } else if (activity.selectedAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.selectedAction == 3) {
                AppUtils.putStrings(activity.infoPrefs.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reloads dietitianInfo from "dietitian", with a single space as the fallback.
                activity.dietitianInfo = activity.infoPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.selectedAction == 4) {
                // Writes empty strings to "diet.chart" and "info1" in the private "sampleuser"
                // preferences.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }

        }
    }
}
