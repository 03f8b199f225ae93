/*
 * Starts the product-details query for TwoActivity once the billing client reports that setup has
 * finished. On an OK result it lists four product IDs, asks mBillingClient for their in-app
 * details and hands the answer to PurchaseCallbackTwo. Any other result leaves the query unsent.
 */
package app.diet.listeners3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Bronchitis.TwoActivity;

import java.util.ArrayList;
import java.util.List;

/*after connecting to play store it queries the details of the in-app products*/

public class TwoBillingSetupListener implements BillingClientStateListener {

    public final TwoActivity activity;

    public TwoBillingSetupListener(TwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            final List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            // A second list holding the same four IDs in the same order is the one passed to the
            // builder.
            List<String> skuList1 = new ArrayList<>(skuList);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // inapp selects one-time products rather than subscriptions.
            params.setType("inapp").setSkusList(skuList1);
            // The query runs asynchronously; its result arrives later in PurchaseCallbackTwo, not
            // in this method.
            activity.mBillingClient.querySkuDetailsAsync(
                    params.build(),
                    new PurchaseCallbackTwo(activity));

        }
    }

    /**
     * This callback starts no new connection, so after a disconnect no query is sent until setup
     * finishes again.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
