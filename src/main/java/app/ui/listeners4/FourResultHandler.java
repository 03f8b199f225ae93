/*
 * After a purchase is consumed, applies the effect selected by the activity's pendingAction code.
 * Codes 1 and 2 clear a flag in preferences, and codes 3 and 4 write strings. Nothing is written
 * unless the result's a field is 0.
 */
package app.ui.listeners4;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Cavity.FourActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

public class FourResultHandler implements ConsumeResponseListener {

    public final FourActivity activity;

    public FourResultHandler(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The b field is logged before the check, so failed consumes are logged too.
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a != 0) {
            return;
        }

        // Each flag is written only while the matching activity field is still true. The activity
        // field itself is not changed here.
        if (activity.pendingAction == 2) {
            if (activity.paymentChecked) {
                AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            }
        } else if (activity.pendingAction == 1) {
            if (activity.locked) {
                AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            }
        } else if (activity.pendingAction == 3) {
            SharedPreferences.Editor dietEditor = activity.consultPrefs.edit();

            // The helper receives the editor and two key/value pairs. dietitianInfo is then read
            // back from consultPrefs, with " " as the default when the key is absent.
            AppUtils.putStrings(dietEditor, "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

            activity.dietitianInfo = activity.consultPrefs.getString("dietitian", " ");
            String orderData = activity.myPrefs.getString("info", " ");
        } else if (activity.pendingAction == 4) {
            // Unlike code 3, this passes the preferences object itself instead of an editor.
            AppUtils.putStrings(activity.consultPrefs, "diet.chart", "", "info1", "");

            String dietChartPath = activity.myPrefs.getString("diet.chart", "");
            String dietName = activity.myPrefs.getString("info1", "");
        }
    }
}
