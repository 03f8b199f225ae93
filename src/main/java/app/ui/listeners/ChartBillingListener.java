/*
 * Starts the product query for the Babiestemperaturechart activity once its billing client
 * connects, and hands the asynchronous reply to PurchaseButtonBinder. A disconnect is ignored, so
 * this class never reconnects.
 */
package app.ui.listeners;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Fever.Babiestemperaturechart;

import java.util.ArrayList;
import java.util.List;

public class ChartBillingListener implements BillingClientStateListener {
    public final Babiestemperaturechart activity;

    public ChartBillingListener(final Babiestemperaturechart activity) {
        this.activity = activity;
    }

    public void onBillingServiceDisconnected() {
    }

    public void onBillingSetupFinished(final BillingResult billingResult) {
        // Only response code 0, the billing library's OK, leads to a query; other codes end setup
        // silently.
        if (billingResult.getResponseCode() == 0) {
            final Babiestemperaturechart activity = this.activity;
            // throw null raises a NullPointerException, stopping before the billing client is
            // read.
            if (activity == null) throw null;

            //Setting Products to sku List
            final List<String> skuIds = AppUtils.arrayListOf(
                    "diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro"
            );
            // The four ids are copied into a fresh ArrayList before being handed to the params
            // builder.
            final List<String> skuList = new ArrayList<String>(skuIds);

            final c.a.a.a.BillingClient billingClient = activity.billingClient;
            final SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
            skuDetailsParams.setType("inapp");
            skuDetailsParams.setSkusList(skuList);
            // Type "inapp" requests one-time products; PurchaseButtonBinder gets the activity so
            // it can act on the reply.
            billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new PurchaseButtonBinder(activity));
        }
    }
}
