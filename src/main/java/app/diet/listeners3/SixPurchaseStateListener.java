/*
 * Reacts to a consumed purchase on SixActivity by updating stored values chosen by the
 * pendingAction code that SixPurchaseButtonBinder set before the flow. Code 2 clears "check" in
 * paymentPrefs, and code 1 clears "lock" in proPrefs. Code 3 saves dietitianId plus an instruction
 * text in dietPrefs, and code 4 blanks two keys in "sampleuser". Results other than OK are only
 * logged.
 */
package app.diet.listeners3;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Bronchitis.SixActivity;

public class SixPurchaseStateListener implements ConsumeResponseListener {

    public final SixActivity activity;

    public SixPurchaseStateListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult responseCode, String purchaseToken) {
        // Every result's debug message is logged, whether or not it is OK.
        Log.i(TAG, responseCode.getDebugMessage());
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (activity.pendingAction == 2) {
                // A flag is cleared only while the activity's copy still reports it set. For
                // example, code 1 with proLocked false writes nothing.
                if (activity.paymentChecked) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }

            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.dietPrefs.edit();
                // If dietitianId is null, putString removes the "dietitian" key rather than
                // storing a value.
                editor.putString("dietitian", activity.dietitianId);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory map immediately, so this read-back sees the value
                // just written, or a single space when the key was removed.
                activity.dietitianId = activity.dietPrefs.getString("dietitian", " ");
                activity.mainPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 is Context.MODE_PRIVATE. The blanks go to the "sampleuser" file rather
                // than to mainPrefs or dietPrefs.
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.mainPrefs.getString("diet.chart", "");
                activity.mainPrefs.getString("info1", "");
            }
        }
    }

}
