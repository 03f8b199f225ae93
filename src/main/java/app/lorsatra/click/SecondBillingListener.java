/*
 * Runs when SecondActivity's Play Billing client finishes connecting. On success it requests
 * details for four in-app products and hands the reply to SecondProductsListener, which wires the
 * purchase buttons. A failed setup or a disconnect does nothing, so no purchase handler is
 * attached.
 */
package app.lorsatra.click;

import com.example.barun.babyappalinone.Lorsatra.SecondActivity;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

public class SecondBillingListener implements BillingClientStateListener
{
    public final SecondActivity activity;

    public SecondBillingListener(SecondActivity secondActivity)
    {
        this.activity = secondActivity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResponse)
    {
        // Code 0 is BillingResponseCode.OK; other codes skip the query.
        if (billingResponse.getResponseCode() == 0)
        {
            // SecondProductsListener reads indexes 0 to 3 of the reply, matching the order these
            // ids are added, so the two must stay in step.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // "inapp" selects one-time products rather than subscriptions.
            params.setSkusList(skuList).setType("inapp");
            this.activity.billingClient.querySkuDetailsAsync(params.build(), new SecondProductsListener(this.activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected()
    {
    }

}
