/*
 * After a purchase is consumed, performs the follow-up chosen by SixActivity's pendingAction.
 * Codes 1 and 2 clear the "lock" or "check" preference, and codes 3 and 4 write strings to
 * dietPrefs. Every branch is skipped when the result's a field is not 0.
 */
package app.ui.listeners4;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Cavity.SixActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

public class SixResultHandler implements ConsumeResponseListener {

    public final SixActivity activity;

    public SixResultHandler(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Logged before the early return, so unsuccessful results are logged as well.
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a != 0) {
            return;
        }

        // A flag is written only while the matching activity field is true. The field itself stays
        // unchanged here.
        if (activity.pendingAction == 2) {
            if (activity.paymentChecked) {
                AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            }
        } else if (activity.pendingAction == 1) {
            if (activity.proLocked) {
                AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            }
        } else if (activity.pendingAction == 3) {
            SharedPreferences.Editor dietEditor = activity.dietPrefs.edit();

            // Writes two key/value pairs through the editor, then refreshes dietitianText from
            // dietPrefs, with " " as the default when "dietitian" is missing.
            AppUtils.putStrings(dietEditor, "dietitian", activity.dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

            activity.dietitianText = activity.dietPrefs.getString("dietitian", " ");
            String info = activity.myPrefs.getString("info", " ");
        } else if (activity.pendingAction == 4) {
            // This branch hands the helper dietPrefs directly rather than an editor.
            AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");

            String dietChart = activity.myPrefs.getString("diet.chart", "");
            String infoDiet = activity.myPrefs.getString("info1", "");
        }
    }
}
