package app.billing;

import com.example.barun.babyappalinone.HandFoodMouth.FiveActivity;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

/** Billing setup listener for FiveActivity. */
public class FiveBillingSetupListener implements BillingClientStateListener {

    /** Reference of FiveActivity class. */
    public final FiveActivity activity;

    /**
     * Constructs the object of FiveBillingSetupListener class to attach this listener with
     * FiveActivity class.
     *
     * @param activity Reference of FiveActivity class.
     */
    public FiveBillingSetupListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {

            // List to store skuids.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(
                    params.build(), new FiveSkuDetailsListener(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
