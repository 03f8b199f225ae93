/*
 * Reacts to the billing client finishing its connection for the causes screen. On an OK result it
 * asks for the details of four in-app products and passes the answer to a CausesSkuListener, which
 * attaches the purchase click handlers. The disconnect callback does nothing.
 */
package app.measles.handlers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

import com.example.barun.babyappalinone.Measels.causesofmeasles;

import java.util.ArrayList;

public class CausesBillingSetupListener implements BillingClientStateListener {
    public final causesofmeasles causesActivity;

    public CausesBillingSetupListener(causesofmeasles causesActivity) {
        this.causesActivity = causesActivity;
    }

    @Override
    public void onBillingServiceDisconnected() {
        //the client here is out of synch
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // With any other response code no product query is sent from here.
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {

            String item1 = "diet.chart";
            String item2 = "dietitian.consultation";
            String item3 = "stop.ads";
            String item4 = "unlock.pro";

            // Order matters: CausesSkuListener reads the returned list by position 0, 1, 2 and 3.
            ArrayList<String> skuList = AppUtils.arrayListOf(item1, item2, item3, item4);
            // skuList1 is a second ArrayList with the same four IDs, and this copy is the one
            // placed in the params.
            ArrayList<String> skuList1 = new ArrayList<>(skuList);

            SkuDetailsParams skuDetailsParams = new SkuDetailsParams();
            skuDetailsParams.a = BillingClient.SkuType.INAPP;
            skuDetailsParams.b = skuList1;
            // The query runs asynchronously, and its result arrives in a CausesSkuListener bound
            // to the same activity.
            causesActivity.billingClient.querySkuDetailsAsync(skuDetailsParams, new CausesSkuListener(causesActivity));

        }
    }
}
