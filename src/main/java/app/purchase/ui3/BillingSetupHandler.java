/*
 * Listens for the billing client's setup result and, once the connection succeeds, asks for the
 * details of four in-app products, handing the reply to an AsthmaSkuCallback bound to the same
 * asthma3 activity. The activity's billingClient field must already hold the client whose
 * connection this listener watches.
 */
package app.purchase.ui3;

import com.example.barun.babyappalinone.Asthma.asthma3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

public class BillingSetupHandler implements BillingClientStateListener{

    public final asthma3 activity;

    public BillingSetupHandler(asthma3 activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing library's OK; any other code skips the query, so no
        // product details are requested and no callback runs.
        if (billingResult.getResponseCode() == 0) {
            // The BillingClient is ready.
            ArrayList<String> skuList = new ArrayList<>();
            List<String> productIDArr = Arrays.asList("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            skuList.addAll(productIDArr);
            BillingClient billingClient = activity.billingClient;
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setType("inapp");
            params.setSkusList(skuList);
            billingClient.querySkuDetailsAsync(params.build(), new AsthmaSkuCallback(activity));
        }
    }



    @Override
    public void onBillingServiceDisconnected() {

    }


}
