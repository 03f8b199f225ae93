/*
 * Logs the result's b string under the tag "ContentValues" and, only when its a field is 0, writes
 * preferences chosen by activity.mPurchaseType, which OneSkuListener sets on each purchase click.
 * 2 and 1 pass false for "check" or "lock" to AppUtils.saveBoolean, guarded by mPaymentCheck or
 * mLocked; 3 stores mOrderId and a message under "dietitian" and "info" in mOrderPrefs.
 */
package app.billing;

import android.util.Log;

import com.example.barun.babyappalinone.HandFoodMouth.OneActivity;
import app.util.AppUtils;

public class OneActivityStateListener implements c.a.a.a.g {
    public final OneActivity activity;

    public OneActivityStateListener(OneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(c.a.a.a.e result, String purchaseToken) {
        Log.i("ContentValues", result.b);
        // Any other a value, or an mPurchaseType outside 1 to 4, writes nothing.
        if (result.a == 0) {
            if (activity.mPurchaseType == 2) {
                if (activity.mPaymentCheck) {
                    AppUtils.saveBoolean(activity.mPaymentPrefs, "check", false);
                }

            } else if (activity.mPurchaseType == 1) {
                if (activity.mLocked) {
                    AppUtils.saveBoolean(activity.mProPrefs, "lock", false);
                }
            } else if (activity.mPurchaseType == 3) {
                AppUtils.putStrings(activity.mOrderPrefs.edit(), "dietitian", activity.mOrderId, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads the stored id back into mOrderId, with a single space as the fallback for
                // a missing key.
                activity.mOrderId = activity.mOrderPrefs.getString("dietitian", " ");
                activity.mMyPrefs.getString("info", " ");

            } else if (activity.mPurchaseType == 4) {
                AppUtils.putStrings(activity.mOrderPrefs, "diet.chart", "", "info1", "");
                activity.mMyPrefs.getString("diet.chart", "");
                activity.mMyPrefs.getString("info1", "");
            }
        }
    }
}
