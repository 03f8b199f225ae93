/*
 * Does the same connection work as the Five loader, but for FourActivity. Once setup succeeds it
 * requests details for the four in-app products and passes the answer to FourPurchaseListener.
 */
package app.lorsatra.click;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;
import com.example.barun.babyappalinone.Lorsatra.FourActivity;

import java.util.List;

public class FourProductLoader implements BillingClientStateListener {
    public final FourActivity activity;

    public FourProductLoader(FourActivity activity) {
        this.activity = activity;
    }

    public void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is the value of BillingClient.BillingResponseCode.OK, so this check matches the other
        // loaders.
        if (billingResult.getResponseCode() == 0) {
            List skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(params.build(), new FourPurchaseListener(activity));
            // The BillingClient is ready. You can query purchases here.
        }
    }


    /**
     * Does nothing when the service connection drops, so product lookups start only from a
     * successful setup callback.
     */
    public void onBillingServiceDisconnected() {
    }
}
