/*
 * Runs when Colicfoodtoavoid's Play Billing client finishes connecting. On success it requests
 * details for four in-app products and passes the answer to LorsatraProductsListener, which
 * attaches the purchase handlers. A failed setup or a later disconnect does nothing, so no
 * purchase handler is attached.
 */
package app.lorsatra.click;

import com.example.barun.babyappalinone.Lorsatra.Colicfoodtoavoid;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

public class LorsatraBillingListener implements BillingClientStateListener
{
    public final Colicfoodtoavoid activity;

    public LorsatraBillingListener(Colicfoodtoavoid colicfoodtoavoid)
    {
        this.activity = colicfoodtoavoid;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResponse)
    {
        // Response code 0 is BillingResponseCode.OK; any other code skips the product query.
        if (billingResponse.getResponseCode() == 0)
        {
            // LorsatraProductsListener reads the returned list at fixed indexes 0 to 3, matching
            // the order these ids are added here, so the two must change together.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // "inapp" marks one-time in-app products, as opposed to subscriptions.
            params.setSkusList(skuList).setType("inapp");
            this.activity.billingClient.querySkuDetailsAsync(params.build(), new LorsatraProductsListener(this.activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected()
    {
    }

}
