/*
 * Applies the outcome of a consume call for FourActivity. It logs the debug message and, only for
 * response code 0 (OK), branches on the code FourPurchaseListener stored in activity.pendingAction
 * to update that activity's preferences.
 */
package app.lorsatra.click;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;
import com.example.barun.babyappalinone.Lorsatra.FourActivity;

public class FourStateHandler implements ConsumeResponseListener {
    public final FourActivity activity;

    public FourStateHandler(FourActivity activity) {
        this.activity = activity;
    }

    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {
            // Handle the success of the consume operation.
            if (activity.pendingAction == 2) {
                // Code 2 writes false under "check" in paymentPrefs and code 1 writes false under
                // "lock" in proPrefs, each only while the matching activity flag is true.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.lockedPro) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor2 = activity.ashishPrefs.edit();
                // Stores dietitianInfo and the instruction text through the editor of the
                // activity's dietitian preferences, then reloads "dietitian" into dietitianInfo
                // with a single space as the default.
                AppUtils.putStrings(editor2, "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianInfo = activity.ashishPrefs.getString("dietitian", " ");
                String myString1 = activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                // Code 4 writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // file, opened with mode 0.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String myString = activity.myPrefs.getString("diet.chart", "");
                String myString7 = activity.myPrefs.getString("info1", "");

            }
        }
    }
}
