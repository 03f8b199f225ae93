/*
 * When billing setup reports field a equal to 0, asks for details of the single id unlock.pro with
 * type inapp, and hands the answer to an AppListCallback built over the same App_Activity.
 */
package app.callbacks;

import com.example.barun.babyappalinone.App_Activity;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;

import app.menu.billing.listener.AppListCallback;

public class UnlockProQueryCallback implements BillingClientStateListener {

    public UnlockProQueryCallback(App_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.a == 0){
            List<String> skuList = new ArrayList<>();
            skuList.add("unlock.pro");
            // params holds a copy of the one-element list rather than skuList itself.
            List<String> skuCopy = new ArrayList<>(skuList);
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = skuCopy;
            activity.billingClient.querySkuDetailsAsync(params, new AppListCallback(activity));
        }
    }

    /**
     * The body is empty; nothing here reconnects or queries again after a disconnect.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
    public final App_Activity activity;
}
