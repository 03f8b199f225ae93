/*
 * Handles the end of billing setup for an rsv4 screen. On success it queries details for four
 * one-time products through the activity's billing client and gives the result to a
 * BillingPlanListener for the same activity. Failure codes and disconnects are ignored, so no
 * query is made and this class does not retry.
 */
package app.billing.ui2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

import com.example.barun.babyappalinone.RSV.rsv4;

import java.util.ArrayList;

public class Rsv4BillingSetupListener implements BillingClientStateListener {
    public final rsv4 activity;

    public Rsv4BillingSetupListener(rsv4 activity){
        this.activity=activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Code 0 is the billing library's OK response; any other code skips the query.
        if (billingResult.getResponseCode() == 0) {
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType("inapp");
            activity.billingClient.querySkuDetailsAsync(params.build(), new BillingPlanListener(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
