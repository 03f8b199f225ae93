/*
 * Connection callback for the billing client of mixedconnectivetissue. When setup reports OK, it
 * requests details for four in-app product ids and passes the response to a new
 * MixedSkuDetailsListener for the same activity.
 */
package app.ui.listeners2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.JuvenileArthritis.mixedconnectivetissue;

import java.util.ArrayList;
import java.util.List;

public class MixedConnectiveSkuQueryListener implements BillingClientStateListener {

    public final mixedconnectivetissue activity;

    public MixedConnectiveSkuQueryListener(mixedconnectivetissue mixedconnectivetissue) {
        this.activity = mixedconnectivetissue;
    }


    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // setType(INAPP) limits the query to in-app products. The listener gets the results
            // asynchronously, after this method has returned.
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(params.build(),
                    new MixedSkuDetailsListener(activity));
        }
    }

    /**
     * A lost connection is ignored and no retry is made here.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
