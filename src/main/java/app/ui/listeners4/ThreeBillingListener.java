/*
 * When billing setup for ThreeActivity finishes with OK, this listener requests in-app details for
 * four product ids. It passes the reply to ThreeStoreResultListener.
 */
package app.ui.listeners4;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Cavity.ThreeActivity;

import java.util.ArrayList;

public class ThreeBillingListener implements BillingClientStateListener {

    private final ThreeActivity activity;

    public ThreeBillingListener(ThreeActivity activity) {
        this.activity = activity;
    }


    /**
     * Nothing is done on disconnect, so this listener runs no query until setup finishes again
     * with OK.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        // Any other response code skips the query entirely.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            // The ids are listed in a fixed order: diet.chart, dietitian.consultation, stop.ads,
            // unlock.pro.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skus = new ArrayList<>(skuList);
            // The activity's billingClient field is read once, and that object sends the query.
            c.a.a.a.a_2 billingClient = activity.billingClient;
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skus).build();
            billingClient.querySkuDetailsAsync(params, new ThreeStoreResultListener(activity));

        }
    }
}
