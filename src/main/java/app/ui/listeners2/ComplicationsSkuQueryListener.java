/*
 * Connection callback for the billing client of complicationofjuviniledarmeto. Once setup reports
 * OK, it requests details for four in-app product ids and hands the response to a new
 * ComplicationsButtonsBinder, which wires the purchase buttons.
 */
package app.ui.listeners2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.JuvenileArthritis.complicationofjuviniledarmeto;

import java.util.ArrayList;
import java.util.List;

public class ComplicationsSkuQueryListener implements BillingClientStateListener {
    public final complicationofjuviniledarmeto activity;

    public ComplicationsSkuQueryListener(complicationofjuviniledarmeto complicationofjuviniledarmeto) {

        this.activity = complicationofjuviniledarmeto;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The ids are requested in this order, but the binder picks entries by position in the
            // returned list, not by id.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(params.build(),
                    new ComplicationsButtonsBinder(activity));

        }
    }

    /**
     * A lost connection is ignored; no reconnect is attempted here.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
