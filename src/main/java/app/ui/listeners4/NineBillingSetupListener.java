/*
 * Starts the product-details query for NineActivity once the billing client reports that setup has
 * finished. On an OK result it lists four product IDs, asks billingClient for their in-app details
 * and passes the answer to NinePurchaseListener. Any other result sends no query.
 */
package app.ui.listeners4;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Cavity.NineActivity;

import java.util.ArrayList;
import java.util.List;

/*after connecting to play store it queries the details of the in-app products*/

public class NineBillingSetupListener implements BillingClientStateListener {

    public final NineActivity activity;


    public NineBillingSetupListener(NineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        // The play store notifies here once the connection is set up.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The IDs are added in a fixed order: diet chart, consultation, ad removal, pro
            // unlock.
            final List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            // The copy holds the same four IDs in the same order and is the list the builder
            // receives.
            List<String> clonedList = new ArrayList<>(skuList);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // inapp selects one-time products rather than subscriptions.
            params.setType("inapp").setSkusList(clonedList);
            // The query is asynchronous; its result arrives later in NinePurchaseListener, not in
            // this method.
            activity.billingClient.querySkuDetailsAsync(
                    params.build(),
                    new NinePurchaseListener(activity));

        }


    }

    /**
     * This callback starts no new connection, so after a disconnect no further query is made until
     * setup finishes again.
     */
    @Override
    public void onBillingServiceDisconnected() {


    }

}
