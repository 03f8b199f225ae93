/*
 * When the billing client of the Viralfeverduration screen connects successfully, queries details
 * of four in-app products and hands the result to ViralFeverItemsListener.
 */
package app.ui.listeners;

import com.example.barun.babyappalinone.Fever.Viralfeverduration;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

public class ViralFeverBillingListener implements BillingClientStateListener {
    public final Viralfeverduration viralFeverActivity;

    public ViralFeverBillingListener(Viralfeverduration activity) {
        viralFeverActivity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            // These are the same four IDs, in the same order, as in SymptomsBillingListener:
            // diet.chart is requested first and unlock.pro last.
            List<String> skuList = AppUtils.arrayListOf("diet.chart"
                    , "dietitian.consultation"
                    , "stop.ads"
                    , "unlock.pro");
            viralFeverActivity.billingClient.querySkuDetailsAsync(
                    SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skuList).build(),
                    new ViralFeverItemsListener(viralFeverActivity));
        }
    }

    /**
     * Left empty: losing the connection causes no retry here.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
