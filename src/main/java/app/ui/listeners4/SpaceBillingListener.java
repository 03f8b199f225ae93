/*
 * After the billing client reports that setup has finished, requests details for four one-time
 * products for SpaceMaintainers and passes the reply to SpaceProductClickBinder. The query runs
 * only when the a field of the setup result is 0. A disconnect triggers nothing.
 */
package app.ui.listeners4;

import com.example.barun.babyappalinone.Cavity.SpaceMaintainers;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SpaceBillingListener implements BillingClientStateListener {

    public final SpaceMaintainers maintainers;

    public SpaceBillingListener(SpaceMaintainers maintainers) {
        this.maintainers = maintainers;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        // With any other value no query is made, so the product list never reaches
        // SpaceProductClickBinder.
        if (billingResult.a == 0) {
            querySkuDetails(maintainers);
        }
    }

    private void querySkuDetails(SpaceMaintainers foodChartActivity) {

        // The order is kept in the list passed to the query. The IDs are copied into a fresh
        // ArrayList below.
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
                new SpaceProductClickBinder(foodChartActivity)
        );

    }
}
