/*
 * Reacts to the billing client's connection result for an asthma4 screen. When the connection
 * succeeds it asks for details of four in-app products and passes the reply to
 * ProductClickBinderAsthma4, which attaches the screen's purchase handlers. A lost connection is
 * ignored.
 */
package app.purchase.ui3;

import com.example.barun.babyappalinone.Asthma.asthma4;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.BillingResult;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BillingSetupListener implements BillingClientStateListener{
    public final asthma4 activity;

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        // Only response code 0, the billing library's OK code, leads to the product query; any
        // other result makes no request.
        if (billingResult.responseCode == 0) {

            asthma4 activity=this.activity;

            // The order of these ids matters, because the binder picks products by list position,
            // 0 to 3.
            List<String> skuList = AppUtils.arrayListOf("diet.chart","dietitian.consultation","stop.ads","unlock.pro");
            SkuDetailsParams params = new SkuDetailsParams();
            params.skuType = "inapp";
            params.skusList = new ArrayList<>(skuList);
            activity.billingClient.querySkuDetailsAsync(params, new ProductClickBinderAsthma4(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    public BillingSetupListener(asthma4 activity){
        this.activity=activity;
    }
}
