/*
 * Once the billing client finishes connecting with an OK result, queries details for four in-app
 * products. It passes the response to a new TreatmentOrderListener built on the treatment
 * activity. Any other setup result sends no query.
 */
package app.menu.handlers;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.treatmentofstaph;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;

public class TreatmentProductQueryCallback implements BillingClientStateListener{


    public final treatmentofstaph activity;


    public TreatmentProductQueryCallback(treatmentofstaph activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult responseCode) {

        // The BillingClient is ready, so query the in-app products.
        if (responseCode.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
            // The ids go in as diet.chart, dietitian.consultation, stop.ads, unlock.pro, the same
            // order used by PreventionProductQueryCallback.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType("inapp");
            // querySkuDetailsAsync returns at once, and the response is delivered later to the
            // TreatmentOrderListener.
            activity.billingClient.querySkuDetailsAsync(params.build(), new TreatmentOrderListener(activity));
        }



    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
