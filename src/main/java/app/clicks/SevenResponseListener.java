/*
 * Handles the result of consuming a purchase: on OK it updates SharedPreferences according to the
 * activity's pendingAction, clearing the pro "lock" flag for 1, the payment "check" flag for 2,
 * storing a dietitian order and instructions for 3, and blanking two entries in the "sampleuser"
 * file for 4.
 */
package app.clicks;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Cholera.SevenActivity;

public class SevenResponseListener implements ConsumeResponseListener {

    public final SevenActivity activity;

    public SevenResponseListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Logged for every result, successful or not, before the code is checked.
        Log.i("ContentValues", billingResult.getDebugMessage());
        // Any non-OK code leaves every preference untouched.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // pendingAction is set by the purchase buttons before the billing flow starts
            switch (activity.pendingAction) {
                case 1: {
                    // Writes only while activity.locked is true; the locked field itself is not
                    // changed here.
                    if (activity.locked) {
                        SharedPreferences.Editor editor = activity.proPrefs.edit();
                        editor.putBoolean("lock", false);
                        editor.apply();
                    }
                    break;
                }
                case 2: {
                    // Same pattern for the payment flag, guarded by paymentChecked.
                    if (activity.paymentChecked) {
                        SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                    }
                    break;
                }
                case 3: {
                    // apply() updates the in-memory map at once, so the read below sees the new
                    // value; if dietitianOrder was null, putString removes the key and the read
                    // returns " ".
                    SharedPreferences.Editor editor = activity.dietitianPrefs.edit();
                    editor.putString("dietitian", activity.dietitianOrder);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    activity.dietitianOrder = activity.dietitianPrefs.getString("dietitian", " ");
                    activity.myPrefs.getString("info", " ");
                    break;
                }
                case 4: {
                    // Mode 0 is MODE_PRIVATE; both keys are set to empty strings rather than
                    // removed.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart", "");
                    editor.putString("info1", "");
                    editor.apply();
                    activity.myPrefs.getString("diet.chart", "");
                    activity.myPrefs.getString("info1", "");
                    break;
                }

            }
        }

    }
}
