/*
 * Logs billingResult.b, then acts only when billingResult.a is 0, branching on
 * activity.purchaseType as set by SixPurchaseButtonsListener. Type 2 passes false under "check" to
 * AppUtils.saveBoolean with paymentPrefs while showAds is true, and type 1 does the same under
 * "lock" with proPrefs while proLocked is true. Type 3 hands orderNumber and a message to
 * AppUtils.putStrings and reads the number back. Type 4 hands empty strings for two keys of the
 * "sampleuser" preferences to AppUtils.putStrings.
 */
package app.billing.ui3;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Constipation.ActivityConsSix;
import app.util.AppUtils;

public class SixPreferenceCallback implements c.a.a.a.g {
    public final ActivityConsSix activity;

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i(ContentValues.TAG, billingResult.b);
        // Any other value of billingResult.a leaves all preferences as they were.
        if (billingResult.a == 0) {

            // SixPurchaseButtonsListener stores 2 for the adsCross views, 1 for the unlock buttons
            // and 3 for the order and consult buttons.
            if (activity.purchaseType == 2) {
                if (activity.showAds) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.purchaseType == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.purchaseType == 3) {
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // A single space is the default when "dietitian" is missing from orderPrefs.
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                String dietitianMessage = activity.myPrefs.getString("info", " ");



            } else if (activity.purchaseType == 4) {
                // Passing 0 as the mode is the same as Context.MODE_PRIVATE.
                SharedPreferences editor3 = activity.getSharedPreferences("sampleuser", 0);
                AppUtils.putStrings(editor3, "diet.chart", "", "info1", "");

                String diet = activity.myPrefs.getString("diet.chart", "");
                String info = activity.myPrefs.getString("info1", "");

            }
        }
    }

    public SixPreferenceCallback(ActivityConsSix activity) {
        this.activity = activity;
    }
}
