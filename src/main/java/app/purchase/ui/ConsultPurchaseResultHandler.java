/*
 * Handles the consume result for a Consult-screen purchase. After logging, an OK result takes one
 * of two paths. If check is set, it clears the "lock" preference. Otherwise it stores the order
 * number and an instruction text and makes the order views visible.
 */
package app.purchase.ui;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.DiarrheaDisease.Consult;

import app.util.AppUtils;

public class ConsultPurchaseResultHandler implements ConsumeResponseListener {
    public final Consult consult;

    public ConsultPurchaseResultHandler(Consult consult) {
        this.consult = consult;
    }


    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // check being true marks the unlock path; resetting it to false here sends the next
            // consumption down the order path.
            if (consult.check) {
                AppUtils.saveBoolean(consult.prefs,"lock",false);
                consult.check=Boolean.FALSE;
            }else {
                // Stores orderNumber under "dietitian" and the instruction text under "info" in
                // the ashish preferences through an editor.
                AppUtils.putStrings(consult.ashish.edit(),
                        "dietitian",
                        consult.orderNumber,
                            "info",
                                "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");

                // Both fields are reloaded from the same preferences, with a single space as the
                // default when a key is absent.
                consult.orderNumber = consult.ashish.getString("dietitian", " ");
                consult.info=consult.ashish.getString("info", " ");
                // The order number and info views are revealed only after a successful consumption
                // on the order path.
                consult.orderid.setVisibility(View.VISIBLE);
                consult.info1.setVisibility(View.VISIBLE);
            }

        }
    }


}
