/*
 * Starts the in-app product lookup for Protectyourchildren, but only when the billing client
 * reports a successful connection, and hands the results to ProtectSkuDetailsListener, which wires
 * the purchase buttons. A failed setup or a lost connection triggers no query from here.
 */
package app.billing;

import com.example.barun.babyappalinone.HandFoodMouth.Protectyourchildren;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

/** Billing setup listener for Protectyourchildren. */
public class ProtectBillingSetupListener implements BillingClientStateListener {

    /** Reference of Protectyourchildren class. */
    public final Protectyourchildren activity;

    /**
     * Constructs the object of ProtectBillingSetupListener class to attach this listener with
     * Protectyourchildren class.
     *
     * @param activity Reference of Protectyourchildren class.
     */
    public ProtectBillingSetupListener(Protectyourchildren activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Query the in-app products.
            List<String> skuList = new ArrayList<>();
            // The ids are added in this order. ProtectSkuDetailsListener picks results by position
            // 0 to 3, not by id.
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // INAPP requests one-time products. The query runs asynchronously, and its result
            // arrives in ProtectSkuDetailsListener.
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(
                    params.build(), new ProtectSkuDetailsListener(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
