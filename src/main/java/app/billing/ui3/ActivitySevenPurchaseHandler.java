/*
 * Handles calls to method a for ActivityConsSeven. It always logs result.b, and only when result.a
 * is 0 does it branch on activity.pendingAction. The click handlers in ActivitySevenSkuListener
 * set that value just before they launch a flow.
 */
package app.billing.ui3;

import android.util.Log;

import c.a.a.a.e;
import c.a.a.a.g;
import app.util.AppUtils;

import com.example.barun.babyappalinone.Constipation.ActivityConsSeven;

public class ActivitySevenPurchaseHandler implements g {

    public final ActivityConsSeven activity;

    public ActivitySevenPurchaseHandler(ActivityConsSeven activity) {
        this.activity = activity;

    }


    @Override
    public void a(e result, String s) {
        Log.i("ContentValues", result.b);

        if (result.a == 0) {

            // Values 2 and 1 clear the stored "check" or "lock" flag only while the matching
            // in-memory flag on the activity is still true. The in-memory flag itself is left as
            // it is.
            if (activity.pendingAction == 2) {
                if (activity.checkPayment) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.lockEnabled) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Stores the current dietitianInfo under "dietitian", then reloads dietitianInfo
                // from dietPrefs, with a single space as the default when the key is absent.
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                activity.dietitianInfo = activity.dietPrefs.getString("dietitian", " ");
                activity.menuPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {

                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                activity.menuPrefs.getString("diet.chart", "");
                activity.menuPrefs.getString("info1", "");
            }
        }
    }
}
