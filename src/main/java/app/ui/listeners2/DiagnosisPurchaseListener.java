/*
 * Handles the result of consuming a purchase on the diagnosisofjuvinilelupus screen. It logs the
 * result. On an OK response it branches on pendingAction, which DiagnosisButtonsListener2's click
 * handlers set: code 2 clears "check" in paymentPrefs, code 1 clears "lock" in proPrefs, code 3
 * stores the order number and an instruction text in orderPrefs, and code 4 blanks two entries in
 * orderPrefs.
 */
package app.ui.listeners2;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjuvinilelupus;

public class DiagnosisPurchaseListener implements ConsumeResponseListener {

    private final diagnosisofjuvinilelupus activity;

    public DiagnosisPurchaseListener(diagnosisofjuvinilelupus activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        // This is logged under the tag "ContentValues" on every callback, before the response is
        // checked, so failures are logged too.
        Log.i("ContentValues", billingResult.b);

        int responseCode = billingResult.a;
        // On any response other than OK, nothing is written and pendingAction keeps its value.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // pendingAction was set by the button that started the purchase
            if (activity.pendingAction == 2) {
                // false is written only while paymentChecked is true. The in-memory paymentChecked
                // field is not changed here.
                if (activity.paymentChecked)
                    activity.paymentPrefs.edit().putBoolean("check", false).apply();

            } else if (activity.pendingAction == 1) {
                // The stored "lock" flag is cleared only while proLocked is true. The proLocked
                // field itself stays as it is.
                if (activity.proLocked)
                    activity.proPrefs.edit().putBoolean("lock", false).apply();

            } else if (activity.pendingAction == 3) {
                // Both strings are written in one apply(). If orderNumber is null, putString
                // removes "dietitian" instead of storing it.
                activity.orderPrefs.edit().putString("dietitian", activity.orderNumber).putString("info", "you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-").apply();
                // apply() updates the in-memory preferences at once, so this read returns what was
                // just stored. In the null case above the key is gone, and orderNumber becomes a
                // single space.
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                String codeMessage = activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                activity.orderPrefs.edit().putString("diet.chart", "").putString("info1", "").apply();
                String orderField = activity.myPrefs.getString("diet.chart", "");
                String message = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
