/*
 * Starts the product query for OneActivity once the billing client has connected.
 * onBillingSetupFinished goes on only when the result is OK. onInAppBillingSetupFinished then
 * requests details for four in-app products and hands the response to a OneSkuListener built with
 * the same activity.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.HandFoodMouth.OneActivity;

import java.util.ArrayList;
import java.util.List;

public class OneBillingSetupListener implements BillingClientStateListener {

    public final OneActivity activity;

    public OneBillingSetupListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any non-OK setup result stops here, so no product details are requested and no purchase
        // buttons get wired by this path.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            onInAppBillingSetupFinished();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    protected void onInAppBillingSetupFinished() {
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("diet.chart");
        skuList.add("dietitian.consultation");
        skuList.add("stop.ads");
        skuList.add("unlock.pro");
        // All four IDs go out in one request, and the list is copied before it is handed to the
        // params builder.
        List<String> skuListCopy = new ArrayList<>(skuList);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuListCopy).setType(BillingClient.SkuType.INAPP);
        activity.mBillingClient.querySkuDetailsAsync(params.build(),
                new OneSkuListener(activity));
    }
}
