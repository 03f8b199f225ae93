/*
 * Handles the result of consuming an in-app purchase on the infection-types screen. On success it
 * writes one preference recording what the purchase changed. The activity's pendingAction chooses
 * the preference, and the click handlers in BabiesInfectionSkuListener set that value just before
 * they launch the billing flow. Code 2 clears "check", 1 clears "lock", 3 stores the dietitian
 * text and an info message, and 4 blanks two entries in "sampleuser". Any response code other than
 * OK writes nothing.
 */
package app.pelbenix.listeners;

import android.content.ContentValues;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.PelbeNix.Activitybabiesinfectiontypes;

public class BabiesInfectionResponseListener implements ConsumeResponseListener {
    /**
     * The screen whose flags and preference objects are read and written; the listener keeps no
     * state of its own.
     */
    public final Activitybabiesinfectiontypes activity;

    public BabiesInfectionResponseListener(Activitybabiesinfectiontypes activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        // The debug message is logged for every response, failures included, before the response
        // code is tested.
        Log.i(ContentValues.TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // pendingAction tells which purchase was started
            if (activity.pendingAction == 2) {
                // "check" is cleared only while the activity still has paymentChecked set;
                // otherwise this branch writes nothing.
                if (activity.paymentChecked) {
                    activity.paymentPrefs.edit()
                            .putBoolean("check", false)
                            .apply();

                }

            }
            else if (activity.pendingAction == 1) {
                // Same rule for the pro purchase: "lock" becomes false only while the activity
                // still reports locked.
                if (activity.locked) {
                    activity.proPrefs.edit()
                            .putBoolean("lock", false)
                            .apply();
                }

            }
            else if (activity.pendingAction == 3) {
                // Saves the activity's current dietitian value together with a fixed instruction
                // text under "info".
                activity.orderPrefs.edit()
                        .putString("dietitian", activity.dietitian)
                        .putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-")
                        .apply();
                // apply() updates the in-memory preferences at once, so this read returns the
                // dietitian value stored just above.
                activity.dietitian = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");

            }
            else if (activity.pendingAction == 4) {
                // Mode 0 is MODE_PRIVATE; the "sampleuser" file is opened directly here rather
                // than through one of the activity's preference fields.
                activity.getSharedPreferences("sampleuser", 0).edit()
                        .putString("diet.chart", "")
                        .putString("info1", "")
                        .apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");

            }
        }

    }
}
