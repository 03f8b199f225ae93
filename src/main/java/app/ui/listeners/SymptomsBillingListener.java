/*
 * Waits for the billing client of the Causesandsymptomsofpnemonia screen to finish connecting. On
 * success it asks for details of four in-app products and passes the answer to
 * PneumoniaItemsListener.
 */
package app.ui.listeners;

import com.example.barun.babyappalinone.Fever.Causesandsymptomsofpnemonia;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

public class SymptomsBillingListener implements BillingClientStateListener {
    public final Causesandsymptomsofpnemonia symptomsActivity;

    public SymptomsBillingListener(Causesandsymptomsofpnemonia activity) {
        symptomsActivity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            // The button binders shown here read details by position, 0 to 3, which lines up with
            // the order these IDs are listed in.
            List<String> skuList = AppUtils.arrayListOf("diet.chart"
                    , "dietitian.consultation"
                    , "stop.ads"
                    , "unlock.pro");

            symptomsActivity.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType("inapp")
                    .setSkusList(skuList).build(),
                    new PneumoniaItemsListener(symptomsActivity));
        }
    }

    /**
     * Left empty: a disconnect triggers no retry and no state change here.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
