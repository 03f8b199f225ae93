/*
 * Once the billing client reports that setup has finished, asks for details of four one-time
 * products and hands the reply to FourPurchaseListener, which wires the activity's purchase
 * buttons. Nothing is queried when the a field of the result is not 0, and a disconnect does
 * nothing.
 */
package app.ui.listeners4;

import com.example.barun.babyappalinone.Cavity.FourActivity;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;
import app.util.AppUtils;

public class FourBillingListener implements BillingClientStateListener {

    public final FourActivity activity;

    public FourBillingListener(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        // Any other value leaves the purchase buttons without the handlers that
        // FourPurchaseListener would attach.
        if (billingResult.a == 0) {
            querySkuDetails(activity);
        }
    }

    private void querySkuDetails(FourActivity foodChartActivity) {

        // Keep this order, because FourPurchaseListener selects results by position 0 to 3.
        List<String> skuList = AppUtils.arrayListOf(
                "diet.chart",
                "dietitian.consultation",
                "stop.ads",
                "unlock.pro"
        );

        List<String> skuDetailsList = new ArrayList<>(skuList);

        SkuDetailsParams skuDetailsParams = new SkuDetailsParams();
        // "inapp" is the Play Billing product type for one-time purchases.
        skuDetailsParams.a = "inapp";
        skuDetailsParams.b = skuDetailsList;

        foodChartActivity.billingClient.querySkuDetailsAsync(
                skuDetailsParams,
                new FourPurchaseListener(foodChartActivity)
        );

    }
}
