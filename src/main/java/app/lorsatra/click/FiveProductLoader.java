/*
 * Starts the product lookup once the billing client connects. On a successful setup it asks for
 * details of four in-app products and hands the answer to FivePurchaseListener, which wires the
 * activity's purchase buttons.
 */
package app.lorsatra.click;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;
import com.example.barun.babyappalinone.Lorsatra.FiveActivity;

import java.util.List;

public class FiveProductLoader implements BillingClientStateListener {
    public final FiveActivity activity;

    public FiveProductLoader(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Four product IDs are requested as one batch of in-app items. The purchase listener
            // later picks entries from the response by position, not by ID.
            List skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(params.build(), new FivePurchaseListener(activity));
            // The BillingClient is ready. You can query purchases here.
        }
    }
}
