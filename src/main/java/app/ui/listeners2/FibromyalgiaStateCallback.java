/*
 * Updates the whatisfibromaylagia activity's preferences after a billing completion callback,
 * picking the update by the pendingAction number that FibromyalgiaSkuListener sets before starting
 * a flow. Field b of the result is logged first, and only a result whose a field is 0 changes
 * anything. Action 2 passes false for "check", 1 passes false for "lock", 3 stores the order text
 * with a fixed note, and 4 passes empty strings.
 */
package app.ui.listeners2;

import android.util.Log;

import com.example.barun.babyappalinone.JuvenileArthritis.whatisfibromaylagia;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

/**
 * FibromyalgiaStateCallback.java
 * Consume callback that stores the purchase state for the pending action.
 */
public class FibromyalgiaStateCallback implements g {
    /**
     * Read for pendingAction, which FibromyalgiaSkuListener writes on the whatisfibromaylagia
     * instance it holds, and for the flags and preference stores used below.
     */
    private final whatisfibromaylagia activity;

    public FibromyalgiaStateCallback(whatisfibromaylagia activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String outToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                // The write for action 2 is skipped when paymentChecked is already false.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                // For action 1, false goes to "lock" in proPrefs only while the activity's
                // proLocked field is true.
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Writes the current dietitianOrder and a fixed note to dietPrefs, then reloads
                // dietitianOrder from dietPrefs, defaulting to " ".
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianOrder = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Hands dietPrefs and empty strings for "diet.chart" and "info1" to
                // AppUtils.putStrings.
                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }

}
