/*
 * Once OneActivity's billing connection reports success, this asks for in-app product details for
 * four product ids. It hands the reply to an OneActivityPurchaseListener, which wires the purchase
 * buttons. The disconnect callback is empty, so a dropped connection neither retries nor changes
 * any button.
 */
package app.clicks;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Cholera.OneActivity;

import java.util.ArrayList;

public class OneActivityBillingSetupListener implements BillingClientStateListener {
    public final OneActivity activity;

    public OneActivityBillingSetupListener(OneActivity oneActivity) {
        this.activity = oneActivity;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Response code 0 is the billing library's OK. Any other code skips the query entirely, so
        // no purchase click handlers are attached for this connection.
        if(billingResult.getResponseCode() == 0){
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skus = new ArrayList<>(skuList);
            // The ids are queried as one-time "inapp" products. The reply arrives asynchronously
            // on the listener, not as a return value.
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skus).build();
            activity.billingClient.querySkuDetailsAsync(params, new OneActivityPurchaseListener(activity));
        }
    }
}
