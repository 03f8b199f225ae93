/*
 * Handles a callback carrying a result object and a token string by applying the effect chosen by
 * activity.pendingAction, which FourClickBinder sets before each call. Nothing changes unless
 * field a of the result is 0.
 */
package app.billing;

import android.util.Log;

import com.example.barun.babyappalinone.HandFoodMouth.FourActivity;
import app.util.AppUtils;

public class FourStateHandler implements c.a.a.a.g {
    public final FourActivity activity;

    public FourStateHandler(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String outToken) {
        // Field b is logged under the tag ContentValues whatever the status is.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Apply the purchase that was started for the pending action.
            if (activity.pendingAction == 2) {
                // Code 2 writes false under "check" only when paymentChecked is already true. Code
                // 1 does the same for "lock" with locked.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);

                }
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Code 3 stores the current orderNumber under "dietitian" and a fixed instruction
                // under "info". It then reads orderNumber back, defaulting to a single space.
                AppUtils.putStrings(activity.orderPrefs.edit(),"dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.orderPrefs.getString("dietitian"," ");
                String message = activity.myPrefs.getString("info"," ");

            }else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1","");
                String url = activity.myPrefs.getString("diet.chart", "");

                String messag = activity.myPrefs.getString("info1","");
            }
        }
    }
}
