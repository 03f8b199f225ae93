/*
 * Reacts to a consumed purchase on Foodstoavoid by updating stored values chosen by the actionCode
 * that FoodsPurchaseButtonBinder set before the flow. Code 2 clears "check" in paymentPrefs, and
 * code 1 clears "lock" in proPrefs. Code 3 stores the activity's pendingAction string plus an
 * instruction text, and code 4 blanks two keys in "sampleuser". Results other than OK are only
 * logged.
 */
package app.diet.listeners3;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Bronchitis.Foodstoavoid;

public class FoodsPurchaseStateListener implements ConsumeResponseListener {

    public final Foodstoavoid activity;

    public FoodsPurchaseStateListener(Foodstoavoid activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult responseCode, String purchaseToken) {
        // The debug message is logged for every result, failures included, before the OK check.
        Log.i(TAG, responseCode.getDebugMessage());
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (activity.actionCode == 2) {
                // Each flag is cleared only while the activity's own copy still says it is set.
                // For example, with checkPayment false, code 2 writes nothing.
                if (activity.checkPayment) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }

            } else if (activity.actionCode == 1) {
                if (activity.lockEnabled) {
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            } else if (activity.actionCode == 3) {
                SharedPreferences.Editor editor = activity.dietitianInfo.edit();
                // Here pendingAction is a String. If it is null, putString removes the "dietitian"
                // key instead of storing a value.
                editor.putString("dietitian", activity.pendingAction);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory map at once, so this read returns the value just
                // written, or a single space if the key was removed.
                activity.pendingAction = activity.dietitianInfo.getString("dietitian", " ");
                activity.menuPrefs.getString("info", " ");
            } else if (activity.actionCode == 4) {
                // Mode 0 is Context.MODE_PRIVATE. These blanks go to the "sampleuser" file, not to
                // any of the activity's preference fields.
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.menuPrefs.getString("diet.chart", "");
                activity.menuPrefs.getString("info1", "");
            }
        }
    }

}
