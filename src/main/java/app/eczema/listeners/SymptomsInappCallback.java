/*
 * When the billing client finishes setup for a Symptoms_of_eczema screen, asks for details of four
 * in-app product IDs. The answer goes to a SymptomsButtonsBinder, which picks entries by list
 * positions 0 to 3. A setup code other than 0 skips the query. A disconnect is ignored, with no
 * retry from here.
 */
package app.eczema.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import com.example.barun.babyappalinone.Eczema.Symptoms_of_eczema;

import java.util.ArrayList;
import java.util.List;

public class SymptomsInappCallback implements BillingClientStateListener {
    public final Symptoms_of_eczema activity;

    public SymptomsInappCallback(Symptoms_of_eczema activity) {
        this.activity = activity;
    }
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if(billingResult.getResponseCode() == 0) {
            // A fresh list on each successful setup, handed to setSkusList with type INAPP.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(params.build(),
                    new SymptomsButtonsBinder(activity));
        }
    };
    /**
     * Empty: after a disconnect this class neither reconnects nor queries again.
     */
    @Override
    public void onBillingServiceDisconnected() {}
}
