/*
 * Logs billingResult.b and, only when billingResult.a is 0, updates SixActivity's shared
 * preferences according to activity.pendingAction. The click handlers in SixPurchaseListener write
 * pendingAction before each call to billingClient.b, so the branch taken follows whichever value
 * was written last.
 */
package app.clicks;

import android.util.Log;

import com.example.barun.babyappalinone.Cholera.SixActivity;
import app.util.AppUtils;

////////////////////for enabling pro features after purchase/////////////////////////////////////
public class SixPrefsResultListener implements c.a.a.a.g {
    public final SixActivity activity;

    public SixPrefsResultListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);


        if (billingResult.a == 0) {


            // 2 comes from the ad-layout clicks; "check" is cleared only if paymentChecked is
            // true.
            if (activity.pendingAction == 2) {

                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);

                }
            } else if (activity.pendingAction == 1) {

                // 1 comes from the unlock-pro clicks; "lock" is set to false only while proLocked
                // is true.
                if (activity.proLocked) {


                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);


                }
            } else if (activity.pendingAction == 3) {


                // 3 comes from the order and consult clicks: orderNumber and an instruction
                // message are written, then orderNumber is read back with " " as its default.
                AppUtils.putStrings(activity.dietitianPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-" );
                activity.orderNumber = activity.dietitianPrefs.getString("dietitian", " ");
                String info = activity.myPrefs.getString("info", " ");


            } else if (activity.pendingAction == 4) {
                // Mode 0 is MODE_PRIVATE; both keys are written as empty strings.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");


                String chart = activity.myPrefs.getString("diet.chart", "" );
                String info1 = activity.myPrefs.getString("info1", "");

            }


        }
    }
}
