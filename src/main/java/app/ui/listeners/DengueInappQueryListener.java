/*
 * Starts the product lookup once the activity's billing connection is ready. On a successful setup
 * it asks the activity's billingClient for details of four in-app products. It passes the reply to
 * DenguePurchaseButtonBinder, which wires the purchase buttons of the same activity.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Fever.Tipstopreventdenguefever;

import java.util.ArrayList;

import app.util.AppUtils;

public class DengueInappQueryListener implements BillingClientStateListener {
    public final Tipstopreventdenguefever activity;

    public DengueInappQueryListener(Tipstopreventdenguefever activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() ==BillingClient.BillingResponseCode.OK) {
            // Four product ids are requested. The binder later takes entries from the reply by
            // position, 0 to 3, and not by id.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(params.build(), new DenguePurchaseButtonBinder(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
