/*
 * Starts the product lookup once the billing client for the gastroenteritis tips screen has
 * connected. When setup reports OK, it asks for details of four in-app product IDs and hands the
 * asynchronous answer to a TipsProductButtonsListener bound to the same activity. Any other
 * response code ends the callback without a query.
 */
package app.ui.listeners;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Fever.tipstopreventgastroenteritis;

import java.util.ArrayList;
import java.util.List;

public class GastroBillingSetupListener implements BillingClientStateListener {
    public final tipstopreventgastroenteritis activity;

    public GastroBillingSetupListener(tipstopreventgastroenteritis activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only BillingResponseCode.OK goes on to the query; every other code returns without
        // touching the activity.
        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

            // All four IDs are requested as INAPP, one-time products rather than subscriptions, in
            // a fresh ArrayList copy.
            List<String> skuList = new ArrayList<>(AppUtils.arrayListOf("diet.chart","dietitian.consultation","stop.ads","unlock.pro"));
            SkuDetailsParams params = SkuDetailsParams
                    .newBuilder()
                    .setType(BillingClient.SkuType.INAPP)
                    .setSkusList(skuList)
                    .build();
            // The reply comes back later on the given listener, not as a return value, so nothing
            // here can use the product details.
            activity.billingClient.querySkuDetailsAsync(params, new TipsProductButtonsListener(activity));
        }
    }
    @Override
    public void onBillingServiceDisconnected() {

    }
}
