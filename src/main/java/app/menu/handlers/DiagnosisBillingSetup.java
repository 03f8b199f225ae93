/*
 * Starts the product lookup once the billing connection is ready. An OK setup result sends an
 * asynchronous details query for four in-app product IDs, and the answer goes to
 * DiagnosisOptionsListener, which attaches the purchase click handlers to the host screen.
 */
package app.menu.handlers;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.diagnosisofstaph;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisBillingSetup implements BillingClientStateListener {
    /**
     * Screen that supplies the billing client and is passed on to the response listener.
     */
    public final diagnosisofstaph host;

    public DiagnosisBillingSetup(diagnosisofstaph host) {
        this.host=host;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any other code, such as a failed connection, skips the query, so no purchase handlers
        // are attached from here.
        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
            // query the in-app products; the response wires up the purchase buttons
            List<String> skuList = new ArrayList<>();
            // The response listener picks entries by index 0 to 3, which are the positions these
            // IDs hold in this list.
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType("inapp");
            host.billingClient.querySkuDetailsAsync(params.build(), new DiagnosisOptionsListener(host));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
