/*
 * Follows the same flow as FourStateHandler, but for SevenActivity. When field a of the result is
 * 0, activity.pendingAction chooses which preference to change, using SevenActivity's own flag and
 * preference fields.
 */
package app.billing;

import android.util.Log;

import com.example.barun.babyappalinone.HandFoodMouth.SevenActivity;
import app.util.AppUtils;

public class SevenStateHandler implements c.a.a.a.g {
    public final SevenActivity activity;

    public SevenStateHandler(SevenActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(c.a.a.a.e billingResult, String outToken) {
        // Field b is logged under ContentValues before the status is checked, so failures are
        // logged too.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Apply the purchase that was started for the pending action.
            if (activity.pendingAction == 2) {
                // Code 2 clears "check" in sharedPrefPayment only when paymentChk is true. Code 1
                // clears "lock" in sharedPrefPro only when lockChk is true.
                if (activity.paymentChk) {
                    AppUtils.saveBoolean(activity.sharedPrefPayment, "check", false);

                }
            } else if (activity.pendingAction == 1) {
                if (activity.lockChk) {
                    AppUtils.saveBoolean(activity.sharedPrefPro, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // Code 3 saves dietitianMessage under "dietitian" with the fixed text under
                // "info". It then reloads dietitianMessage, defaulting to one space.
                AppUtils.putStrings(activity.sharedPrefForDietitian.edit(),"dietitian", activity.dietitianMessage, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianMessage = activity.sharedPrefForDietitian.getString("dietitian"," ");
                String message = activity.prf.getString("info"," ");
            }else if (activity.pendingAction == 4) {
                // Code 4 passes the preferences object itself, not an editor, with empty values
                // for "diet.chart" and "info1".
                AppUtils.putStrings(activity.sharedPrefForDietitian, "diet.chart", "", "info1","");
                String url = activity.prf.getString("diet.chart", "");

                String messag = activity.prf.getString("info1","");
            }
        }
    }
}
