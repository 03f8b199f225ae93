/*
 * Billing callback for OneActivity. It logs billingResult.b under the "ContentValues" tag and,
 * only when billingResult.a is 0, updates stored state chosen by the activity's pendingAction,
 * which OneStoreResultListener sets before each launch.
 */
package app.ui.listeners4;

import android.util.Log;

import c.a.a.a.e;
import c.a.a.a.g;
import app.util.AppUtils;

import com.example.barun.babyappalinone.Cavity.OneActivity;

public class OneResultListener implements g {

    private final OneActivity activity;

    public OneResultListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Update the stored state for the pending action
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Code 3 writes the current dietitianName and a fixed info message through an
                // orderPrefs editor. It then reads "dietitian" back into dietitianName, falling
                // back to a single space.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitianName, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianName = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }


}
