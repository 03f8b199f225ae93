/*
 * Waits for the Play Billing connection to finish setting up. When setup succeeds, it requests
 * details for four in-app products and hands the answer to an AcidRefluxProductListener bound to
 * the same activity. The request goes through the activity's billingClient field, so that field
 * has to hold a usable client by the time setup reports back.
 */
package app.reflux.listeners;

import com.example.barun.babyappalinone.BabyReflux.ActivityAcidReflux;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

import java.util.ArrayList;

//for acidreflux
public class AcidRefluxBillingListener implements BillingClientStateListener {
    /**
     * The screen whose billing client is queried and which the product callback is built for.
     */
    public final ActivityAcidReflux acidRefluxActivity;

    public AcidRefluxBillingListener(ActivityAcidReflux acidRefluxActivity) {
        this.acidRefluxActivity = acidRefluxActivity;
    }

    /**
     * A lost connection is ignored here and nothing reconnects, so no product query runs until
     * setup finishes again.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        // Code 0 is the billing library's OK response. On any other code, no query is sent and the
        // product listener never runs.
        if (billingResult.getResponseCode() == 0) {
            // The product ids are requested in this order, as one in-app batch.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation",
                    "stop.ads", "unlock.pro");
            ArrayList<String> skuList1 = new ArrayList<>(skuList);
            SkuDetailsParams.Builder parames = SkuDetailsParams.newBuilder();
            parames.setType(BillingClient.SkuType.INAPP);
            parames.setSkusList(skuList1);
            SkuDetailsParams skuDetailsParams = parames.build();
            // The query is asynchronous, and its result arrives in a new AcidRefluxProductListener
            // rather than in this method.
            acidRefluxActivity.billingClient.querySkuDetailsAsync(skuDetailsParams, new AcidRefluxProductListener(acidRefluxActivity));
        }
    }
}
