/*
 * Acts as the billing-connection callback for EightActivity. Once setup finishes with the result's
 * field a equal to 0, it asks the activity's mBillingClient for details of four in-app products.
 * It passes the answer to EightActivityOrderListener, which wires the purchase buttons.
 */
package app.purchase.ui2;

import com.example.barun.babyappalinone.Tetanus.EightActivity;

import java.util.ArrayList;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;

public class EightActivityBillingListener implements BillingClientStateListener {
    public final EightActivity activity;

    public EightActivityBillingListener(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }


    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.a == 0) {
            // The four product IDs are queried together as type "inapp".
            // EightActivityOrderListener later picks entries from the returned list by index 0 to
            // 3.
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            BillingClient billingClient = activity.mBillingClient;
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            billingClient.querySkuDetailsAsync(params, new EightActivityOrderListener(activity));
        }
    }

}
