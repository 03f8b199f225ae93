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
            if (consult.locked) {
                AppUtils.saveBoolean(consult.proPrefs,"pro",false);
                consult.locked=Boolean.FALSE;
            }else {
                AppUtils.putStrings(consult.orderPrefs.edit(),
                        "dietitian",
                        consult.orderNumber,
                            "info",
                                "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");

                consult.orderNumber = consult.orderPrefs.getString("dietitian", " ");
                consult.infoMessage=consult.orderPrefs.getString("info", " ");
                consult.orderIdText.setVisibility(View.VISIBLE);
                consult.infoText.setVisibility(View.VISIBLE);
            }

        }
    }


}
