/*
 * Handles the end of billing setup for a SevereRSVInfection screen. When the connection reports
 * success, it asks the activity's billing client for details of four one-time products and passes
 * the answer to SevereProductClickListener, which binds the purchase buttons. A failed setup or a
 * later disconnect does nothing here.
 */
package app.billing.ui2;

import com.example.barun.babyappalinone.RSV.SevereRSVInfection;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

import java.util.ArrayList;

public class BillingSetupListener2 implements BillingClientStateListener {
    public final SevereRSVInfection activity;

    public BillingSetupListener2(SevereRSVInfection activity){
        this.activity=activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            // SevereProductClickListener reads the returned list by position (0 to 3), so adding,
            // removing or reordering names here changes which product each button buys.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType("inapp");
            activity.billingClient.querySkuDetailsAsync(params.build(), new SevereProductClickListener(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {}
}
