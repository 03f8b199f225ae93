/*
 * Updates stored purchase state on the diagnosis screen after Play Billing reports a consume
 * result. It logs the debug message and then, only on OK, branches on screen.pendingAction, which
 * the click handlers in DiagnosisClickBinder set before launching each billing flow.
 */
package app.purchase.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Botulism.diagnosis;

public class OrderStatusHandler implements ConsumeResponseListener {

    public final diagnosis screen;

    public OrderStatusHandler(diagnosis screen) {
        this.screen = screen;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Logged for every result, including failures, before the response code is checked.
        Log.i("ContentValues", billingResult.getDebugMessage());

        // update the stored state once the purchase has been consumed
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            // Kind 2 (ad removal) clears "check" in paymentPrefs, but only while
            // screen.paymentChecked is true; if it is already false, nothing is written.
            if (screen.pendingAction == 2) {
                if (!screen.paymentChecked) {
                    return;
                }
                SharedPreferences.Editor paymentEditor = screen.paymentPrefs.edit();
                paymentEditor.putBoolean("check", false);
                paymentEditor.apply();
            }

            // unlock the pro version
            else if (screen.pendingAction == 1) {
                // Kind 1: when screen.locked is true, "lock" in proPrefs is set to false, for
                // example true becomes false. When locked is already false, the method returns
                // without writing.
                if (!screen.locked) {
                    return;
                }
                screen.proPrefs.edit().putBoolean("lock", false).apply();
            }

            // dietitian consultation
            else if (screen.pendingAction == 3) {
                // Kind 3 stores the current dietitianOrderNumber under "dietitian" and an
                // instruction text under "info".
                SharedPreferences.Editor infoEditor = screen.infoPrefs.edit();
                infoEditor.putString("dietitian", screen.dietitianOrderNumber);
                infoEditor.putString("info", "you need to email this order number to our support team."+"Please press following Button to send us your order number :-");
                infoEditor.apply();
                // apply() updates the in-memory map at once, so this read returns the order number
                // just written; " " is returned only if the key is absent.
                screen.dietitianOrderNumber = screen.infoPrefs.getString("dietitian"," ");
                String info = screen.myPrefs.getString("info"," ");
            }

            // clear the diet chart entries
            else if (screen.pendingAction == 4) {
                // Mode 0 is MODE_PRIVATE; kind 4 writes empty strings for both keys in the
                // "sampleuser" preferences.
                SharedPreferences.Editor infoEditor = screen.getSharedPreferences("sampleuser", 0).edit();
                infoEditor.putString("diet.chart", "");
                infoEditor.putString("info1", "");
                infoEditor.apply();
                String diet = screen.myPrefs.getString("diet.chart","");
                String info1 = screen.myPrefs.getString("info1", "");
            }
        }
    }
}
