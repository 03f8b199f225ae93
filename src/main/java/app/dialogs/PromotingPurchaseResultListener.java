/*
 * Runs after a purchase flow from Promotingahealthylifestyle. It logs the result's field b, and
 * when field a is 0 it branches on the activity's pendingAction. For 2 and 1 it passes false for
 * "check" or "lock"; for 3 it saves order details through dietPrefs; for 4 it blanks two keys in
 * the private "sampleuser" preferences.
 */
package app.dialogs;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.example.barun.babyappalinone.ChildObesity.Promotingahealthylifestyle;

import app.util.AppUtils;

public class PromotingPurchaseResultListener implements c.a.a.a.g {
    private final Promotingahealthylifestyle activity;

    public PromotingPurchaseResultListener(Promotingahealthylifestyle activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i(TAG, billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction is set by the click handlers in PromotingPurchaseListener. Values
            // outside 1 to 4 leave every preference untouched.
            int id = activity.pendingAction;

            if (id == 2) { // when remove ads button pressed
                // false is written only while paymentChecked is true. The paymentChecked field
                // itself is not changed here.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs
                                    , "check"
                                    , false);
                }
            } else if (id == 1) { // when unlock pro button pressed
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs
                                    , "lock"
                                    , false);
                }
            } else if (id == 3) { // when order diet/consult button pressed
                // The current dietitianId is passed under "dietitian" and a fixed instruction text
                // under "info". Then "dietitian" is read back into dietitianId, with a single
                // space as the default.
                AppUtils.putStrings(activity.dietPrefs.edit()
                                , "dietitian", activity.dietitianId
                                , "info"
                                , "you need to email this order number to our support team." +
                                        "Please press following Button to send us your order number :-");
                activity.dietitianId = activity.dietPrefs.getString("dietitian", " ");
                String email1Body = activity.myPrefs.getString("info", " ");
            } else if (id == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0)
                                , "diet.chart", ""
                                , "info1", ""
                        );
                String dietId = activity.myPrefs.getString("diet.chart", "");
                String email2Body = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
