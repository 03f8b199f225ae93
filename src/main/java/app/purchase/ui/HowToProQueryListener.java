/*
 * When the Howtomakeorssolution screen's billing client finishes setup with OK, requests in-app
 * details for the same four products that Activity1 asks for, in one query, and passes the reply
 * to a DietPurchaseListener for this screen. Failed setup and disconnection are ignored.
 */
package app.purchase.ui;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.DiarrheaDisease.Howtomakeorssolution;

import java.util.ArrayList;

import app.util.AppUtils;

public class HowToProQueryListener implements BillingClientStateListener {
    public final Howtomakeorssolution howToActivity;

    public HowToProQueryListener(Howtomakeorssolution howToActivity) {
        this.howToActivity = howToActivity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Once connected, look up all in-app products shown on this screen
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            // The query returns at once, and DietPurchaseListener is called when the product
            // details arrive.
            howToActivity.mBillingClient.querySkuDetailsAsync(params, new DietPurchaseListener(howToActivity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
