/*
 * Listens for OneActivity's billing client to finish connecting. Only on an OK response does it
 * ask asynchronously for the details of four in-app products, delivering them to
 * OneProductsLoadedListener. Other responses lead to no query.
 */
package app.diet.listeners;

import com.example.barun.babyappalinone.Vomiting.OneActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class OneBillingSetupListener implements BillingClientStateListener {
    public final OneActivity activity;

    public OneBillingSetupListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            // query the in-app products once the billing client is connected
            List<String> skuList = new ArrayList<>();
            // Any listener that reads the returned details by position depends on this request
            // order.
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            // The callback receives the same activity instance.
            activity.billingClient.querySkuDetailsAsync(params, new OneProductsLoadedListener(activity));
        }
    }

    /**
     * No reconnection happens on disconnect; the method is empty.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
}
