/*
 * Callback for the Activitycomplications activity that logs the result's b text and acts only when
 * its a field is 0. By pendingAction: 2 saves false for "check" if paymentChecked, 1 saves false
 * for "lock" if proLocked, 3 stores dietitianNumber under "dietitian" with an info message, and 4
 * blanks "diet.chart" and "info1" in "sampleuser". Any other pendingAction changes nothing.
 */
package app.pelbenix.listeners;

import android.content.ContentValues;
import android.util.Log;

import app.util.AppUtils;
import com.example.barun.babyappalinone.PelbeNix.Activitycomplications;

public class PurchaseStatusListener implements c.a.a.a.g {
    private final Activitycomplications activity;

    public PurchaseStatusListener(Activitycomplications activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String outToken) {
        Log.i(ContentValues.TAG, billingResult.b);
        if (billingResult.a == 0) {

            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.infoPrefs.edit(), "dietitian", activity.dietitianNumber,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitianNumber is read back from infoPrefs and falls back to a single space
                // when no value is stored.
                activity.dietitianNumber = activity.infoPrefs.getString("dietitian", " ");
                activity.prefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 equals Context.MODE_PRIVATE.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.prefs.getString("diet.chart", "");
                activity.prefs.getString("info1", "");
            }
        }
    }
}
