/*
 * Runs after a purchase is consumed on the tummy troubles screen. It uses the activity's
 * pendingAction, set by TummyTroublesButtonsListener, to pick the preference to change. Code 2
 * clears "check", 1 clears "lock", 3 saves the order number with an instruction text, and 4 writes
 * blank diet-chart entries to "sampleuser". A response that is not OK, or any other code, leaves
 * everything unchanged.
 */
package app.reflux.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.example.barun.babyappalinone.BabyReflux.Other_tummy_troubles;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

//for symptoms of tummyTroubles
public class TummyTroublesResultListener implements ConsumeResponseListener {
    public final Other_tummy_troubles tummyTroublesActivity;

    public TummyTroublesResultListener(Other_tummy_troubles tummyTroublesActivity) {
        this.tummyTroublesActivity = tummyTroublesActivity;
    }

    @Override
    public void onConsumeResponse(final BillingResult billingResult, final String purchaseToken) {
        // The debug message is logged before the code is checked, under the tag imported from
        // ContentValues.
        Log.i(TAG, billingResult.getDebugMessage());
        // Code 0 is OK. On any other code the method returns before touching preferences, and
        // pendingAction is left as set.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        // Code 2 comes from the ad layouts. "check" is written as false only while checkPayment is
        // true.
        if (tummyTroublesActivity.pendingAction == 2) {
            if (tummyTroublesActivity.checkPayment) {
                AppUtils.saveBoolean(tummyTroublesActivity.paymentPrefs, "check", false);
            }
        } else if (tummyTroublesActivity.pendingAction == 1) {
            // Code 1 comes from the pro buttons. "lock" is cleared only if the screen is still
            // locked.
            if (tummyTroublesActivity.isProLocked)
                AppUtils.saveBoolean(tummyTroublesActivity.proPrefs, "lock", false);


        } else if (tummyTroublesActivity.pendingAction == 3) {

            // Code 3 comes from the order and consult buttons. The current orderNumber goes under
            // "dietitian" and the instruction text under "info", both through the dietPrefs
            // editor.
            AppUtils.putStrings(tummyTroublesActivity.dietPrefs.edit(), "dietitian", tummyTroublesActivity.orderNumber,
                    "info", "you need to email this order number to our support team." +
                            "Please press following Button to send us your order number :-");
            // Reading back gives a single space when dietPrefs has no "dietitian" entry.
            tummyTroublesActivity.orderNumber = tummyTroublesActivity.dietPrefs.getString("dietitian", " ");
            tummyTroublesActivity.myPrefs.getString("info", " ");
        } else if (tummyTroublesActivity.pendingAction == 4) {

            // Code 4 is not set by TummyTroublesButtonsListener. When it is set, both entries are
            // stored as empty strings in the "sampleuser" preferences.
            AppUtils.putStrings(tummyTroublesActivity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
            tummyTroublesActivity.myPrefs.getString("diet.chart", "");
            tummyTroublesActivity.myPrefs.getString("info1", "");

        }
    }
}
