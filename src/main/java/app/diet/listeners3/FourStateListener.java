/*
 * Applies the effect of a consumed purchase to FourActivity's stored preferences.
 * onConsumeResponse logs the debug message, then on an OK result branches on
 * activity.pendingAction, which the product click binder set when the flow began. Codes 1 to 4
 * each write different preference entries; any other code, or a non-OK result, changes nothing.
 * pendingAction is not reset here, so it keeps its value until a button sets it again.
 */
package app.diet.listeners3;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Bronchitis.FourActivity;

/*after a purchase is consumed the action matching the pending action state is performed*/

public class FourStateListener implements ConsumeResponseListener {

    public final FourActivity activity;

    public FourStateListener(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // pendingAction was set by the purchase button that started the flow
            switch (activity.pendingAction) {
                // Code 3 stores dietitianInfo and a fixed instruction text in orderPrefs, then
                // reads dietitianInfo back. apply updates the in-memory map at once, so the read
                // returns the value just written; the single space is only a default for a missing
                // key.
                case 3:
                    SharedPreferences.Editor editor = activity.orderPrefs.edit();
                    editor.putString("dietitian", activity.dietitianInfo);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    activity.dietitianInfo = activity.orderPrefs.getString("dietitian", " ");
                    activity.myPrefs.getString("info", " ");
                    break;
                case 1:
                    // Acts only while proLock is true; it marks pro as unlocked in proPrefs, and
                    // the proLock field itself is not changed here.
                    if (activity.proLock) {

                        activity.proPrefs.edit().putBoolean("lock", false).apply();
                    }
                    break;
                case 2:
                    // Clears check in paymentPrefs only when the payment field is true; that field
                    // is left as it is.
                    if (activity.payment) {

                        activity.paymentPrefs.edit().putBoolean("check", false).apply();
                    }
                    break;
                case 4:

                    // Code 4 blanks diet.chart and info1 in the sampleuser file, opened with mode
                    // 0, which is MODE_PRIVATE.
                    activity.getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1", "").apply();
                    activity.myPrefs.getString("diet.chart", "");
                    activity.myPrefs.getString("info1", "");

                    break;

            }
        }
    }
}
