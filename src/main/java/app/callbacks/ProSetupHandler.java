/*
 * Waits for the billing connection of the AllProfeatures screen. Once setup succeeds, it asks for
 * details of the single in-app product "unlock.pro" and passes the reply to ProItemClickHandler.
 */
package app.callbacks;

import com.example.barun.babyappalinone.AllProfeatures;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;

public class ProSetupHandler implements BillingClientStateListener {

    public ProSetupHandler(AllProfeatures activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only a response code of 0 leads to the query; any other value leaves the screen without
        // product details.
        if (billingResult.a == 0){
            List<String> skuList = new ArrayList<>();
            skuList.add("unlock.pro");
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = skuList;
            activity.billingClient.querySkuDetailsAsync(params, new ProItemClickHandler(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
    public final AllProfeatures activity;
}
