/*
 * Implements the g callback for SixActivity: a logs the result's b text and, when the result's a
 * field is 0, updates preferences according to activity.subscribe. Code 2 writes false under
 * "check" if checkPayment is true, and code 1 writes false under "lock" if lockDateBoolean is
 * true. Code 3 stores j1 and a fixed message through prefs, and code 4 empties two entries in the
 * "sampleuser" preferences.
 */
package app.diet.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Vomiting.SixActivity;
import app.util.AppUtils;

public class SixResponseListener implements c.a.a.a.g {
    public final SixActivity activity;

    public SixResponseListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        // The log line runs before the check, so every result is logged, successful or not.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction tells which product the purchase was for
            if (activity.subscribe == 2) {
                // A subscribe value outside 1 to 4 matches no branch, and nothing is written.
                if (activity.checkPayment) {
                    AppUtils.saveBoolean(activity.paymentPref, "check", false);
                }
            } else if (activity.subscribe == 1) {
                if (activity.lockDateBoolean) {
                    AppUtils.saveBoolean(activity.lockDate, "lock", false);
                }
            } else if (activity.subscribe == 3) {
                SharedPreferences.Editor myeditor = activity.prefs.edit();
                // j1 is stored under "dietitian" as it stands, and the instruction text is stored
                // under "info".
                AppUtils.putStrings(myeditor, "dietitian", activity.j1, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // j1 is read back from prefs, with " " as the default if "dietitian" is missing.
                activity.j1 = activity.prefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.subscribe == 4) {
                // Code 4 writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // file, opened with mode 0.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
