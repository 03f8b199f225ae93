/*
 * Waits for the Play Billing connection to finish setting up for the symptoms screen. On success
 * it requests details for four in-app products and passes the answer to a SymptomsButtonsListener,
 * which wires the purchase buttons. The request uses the activity's billingClient field.
 */
package app.reflux.listeners;

import com.example.barun.babyappalinone.BabyReflux.ActivitySymptomsAcidReflux;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

import java.util.ArrayList;

//for symptoms of acidreflux
public class SymptomsBillingListener implements BillingClientStateListener {
    public final ActivitySymptomsAcidReflux symptomsActivity;

    public SymptomsBillingListener(ActivitySymptomsAcidReflux symptomsActivity) {
        this.symptomsActivity = symptomsActivity;
    }

    /**
     * A lost connection is ignored and nothing reconnects, so the buttons are not wired until
     * setup finishes again.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        // Code 0 is the billing library's OK response. On any other code, no query is made and the
        // buttons keep whatever listeners they already had.
        if (billingResult.getResponseCode() == 0) {
            // The ids are sent in this order. SymptomsButtonsListener later picks products by list
            // position 0 to 3.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skuList1 = new ArrayList<>(skuList);
            SkuDetailsParams.Builder parames = SkuDetailsParams.newBuilder();
            parames.setType(BillingClient.SkuType.INAPP);
            parames.setSkusList(skuList1);
            SkuDetailsParams skuDetailsParams = parames.build();
            // The result arrives asynchronously in SymptomsButtonsListener.
            symptomsActivity.billingClient.querySkuDetailsAsync(skuDetailsParams, new SymptomsButtonsListener(symptomsActivity));
        }
    }
}
