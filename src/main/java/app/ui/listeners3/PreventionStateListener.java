/*
 * Result callback for billing operations on a prevention activity. It logs field b of the result
 * and then acts only on code 0, branching on the purchaseType that PreventionButtonBinder set
 * before launching the flow. Types 2 and 1 write false flags into paymentPrefs and proPrefs, 3
 * stores the dietitian order strings, and 4 stores empty diet-chart strings. Any other type
 * changes nothing.
 */
package app.ui.listeners3;

import android.util.Log;

import com.example.barun.babyappalinone.Listeriosis.prevention;

import app.util.AppUtils;

public class PreventionStateListener implements c.a.a.a.g {

    public final prevention activity;

    public PreventionStateListener(final prevention activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, final String purchaseToken) {
        Log.i("ContentValues", billingResult.b);

        int BILLING_RESPONSE_RESULT_OK = 0;
        if (billingResult.a == BILLING_RESPONSE_RESULT_OK) {

            if (activity.purchaseType == 2) {
                // "check" is written only while showAds is true, and "lock" only while proLocked
                // is true.
                if (activity.showAds) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.purchaseType == 1) {

                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }

            } else if (activity.purchaseType == 3) {

                // "dietitian" receives the current dietitianOrder, and "info" receives the fixed
                // instruction text.
                AppUtils.putStrings(activity.orderPrefs.edit(),  "dietitian", activity.dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitianOrder is reloaded from orderPrefs straight after the write, with " " as
                // the default when the key is absent.
                activity.dietitianOrder = activity.orderPrefs.getString("dietitian", " ");
                activity.myPref.getString("info", " ");

            } else if (activity.purchaseType == 4) {
                // Mode 0 is MODE_PRIVATE. Empty strings go under "diet.chart" and "info1" in the
                // "sampleuser" preferences.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1" , "");
                activity.myPref.getString("diet.chart", "");
                activity.myPref.getString("info1", "");
            }
        }
    }

}
