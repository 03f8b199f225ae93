/*
 * Reacts to a finished consume call for FiveActivity. It always logs the debug message, and only
 * on an OK result it branches on the code FivePurchaseListener left in activity.pendingAction to
 * update the matching preferences. A non-OK result changes nothing.
 */
package app.lorsatra.click;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;
import com.example.barun.babyappalinone.Lorsatra.FiveActivity;

public class FiveStateHandler implements ConsumeResponseListener {
    public final FiveActivity activity;

    public FiveStateHandler(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Handle the success of the consume operation.
            if (activity.pendingAction == 2) {
                // Guarded by the activity's in-memory flag, so when that flag is already false no
                // write happens.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor4 = activity.dietPrefs.edit();
                // Writes activity.dietitian and the fixed instruction text through the dietPrefs
                // editor, then reads "dietitian" back into the field with a single space as the
                // default.
                AppUtils.putStrings(editor4, "dietitian", activity.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitian = activity.dietPrefs.getString("dietitian", " ");
                String myString6 = activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                // Code 4 is never set by FivePurchaseListener. Here it writes empty strings for
                // "diet.chart" and "info1" into the "sampleuser" file, opened with mode 0
                // (MODE_PRIVATE).
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String myString = activity.myPrefs.getString("diet.chart", "");
                String myString7 = activity.myPrefs.getString("info1", "");

            }
        }
    }
}
