/*
 * Handles the billing client's consume result for an asthma2 activity: it logs the library's debug
 * message and, on success, updates preferences according to the activity's pendingAction, set by
 * the purchase buttons before each flow. Code 2 clears "check", 1 clears "lock", 3 saves the order
 * number with an instruction text, and 4 blanks two entries in the "sampleuser" preferences; any
 * other code changes nothing.
 */
package app.purchase.ui3;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Asthma.asthma2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public class StateResponseHandler implements ConsumeResponseListener {

    public final asthma2 activity;

    public StateResponseHandler(asthma2 activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i(TAG, billingResult.getDebugMessage());
        // Code 0 is the library's OK; a failed consume leaves every preference untouched.
        if (billingResult.getResponseCode() == 0) {
            if (activity.pendingAction == 2) {

                if (activity.paymentChecked) {
                    activity.paymentPrefs.edit().putBoolean("check", false).apply();
                }
            } else if (activity.pendingAction == 1) {

                if (activity.proLocked) {
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            } else if (activity.pendingAction == 3) {
                // apply() updates the in-memory preferences at once, so the getString below
                // returns the value just written; if orderNumber is null, putString removes the
                // key and the read yields " ".
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                editor.putString("dietitian", activity.orderNumber);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 equals MODE_PRIVATE; each line opens its own editor, so the two keys are
                // written by separate applies.
                activity.getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").apply();
                activity.getSharedPreferences("sampleuser", 0).edit().putString("info1", "").apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
    private static final String TAG = "ContentValues";
}
