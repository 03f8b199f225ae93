/*
 * Starts the product query for the nine activity once its billing client finishes setup. When
 * billingResult.a is 0, it sends four product names with type "inapp" to querySkuDetailsAsync, and
 * NineOptionsListener receives the resulting details.
 */
package app.purchase.ui2;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import com.example.barun.babyappalinone.Tetanus.nine;

import java.util.ArrayList;

public class NineBillingSetupListener implements BillingClientStateListener {

    public final nine activity;

    public NineBillingSetupListener(nine activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        if(billingResult.a == 0) {
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The copy gives the params their own list, separate from the one returned by
            // AppUtils.arrayListOf.
            ArrayList<String> skus = new ArrayList<>(skuList);
            BillingClient billingClient = activity.billingClient;
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = skus;
            billingClient.querySkuDetailsAsync(params, new NineOptionsListener(activity));
        }

    }

    /**
     * Left empty, so a lost billing connection starts no query or other action in this class.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
