/*
 * Starts the in-app product lookup for the Complicationsaftertoothextraction screen once the
 * billing connection is ready. On an OK setup result it asks the activity's billing client for
 * details of four in-app products, and passes the reply to ComplicationsPurchaseListener, which
 * wires the purchase buttons.
 */
package app.ui.listeners4;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Cavity.Complicationsaftertoothextraction;

import java.util.ArrayList;

public class ComplicationsBillingListener implements BillingClientStateListener {

    private final Complicationsaftertoothextraction activity;

    public ComplicationsBillingListener(Complicationsaftertoothextraction activity) {
        this.activity = activity;
    }


    /**
     * Nothing happens on disconnect, so this listener runs no product query until
     * onBillingSetupFinished is called again with OK.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        // Any other response code skips the query, so the purchase buttons get no billing click
        // handlers from this path.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            //retrieving the id's
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skus = new ArrayList<>(skuList);
            BillingClient billingClient = activity.billingClient;
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skus).build();
            billingClient.querySkuDetailsAsync(params, new ComplicationsPurchaseListener(activity));

        }
    }

}
