/*
 * When the Consult screen's billing client finishes setup with OK, queries in-app details for the
 * consultation product and the pro unlock product together and passes the reply to
 * ConsultOptionListener. Setup failures and disconnections are not acted on.
 */
package app.purchase.ui;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.DiarrheaDisease.Consult;

import java.util.ArrayList;

public class ConsultProQueryListener implements BillingClientStateListener {
    public final Consult consult;

    public ConsultProQueryListener(Consult consult) {
        this.consult = consult;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Once connected, look up the consultation and pro unlock products
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("dietitian.consultation");
            skuList.add("unlock.pro");
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            // ConsultOptionListener uses position 0 for the contact button and position 1 for the
            // unlock button, so the unlock purchase needs both products in the reply.
            consult.mBillingClient.querySkuDetailsAsync(params, new ConsultOptionListener(consult));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
