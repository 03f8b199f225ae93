/*
 * Waits for the pro list screen's billing client to finish connecting, then asks for in-app
 * details of the single product "unlock.pro" and passes the reply to a ListItemClickBinder bound
 * to the same screen. If setup does not return OK, nothing is queried.
 */
package app.callbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Pro_list;

import java.util.ArrayList;

public class ProUnlockQueryListener implements BillingClientStateListener {
    public final Pro_list proList;

    public ProUnlockQueryListener(Pro_list proList) {
        this.proList = proList;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Every response code other than OK is ignored, so no later attempt starts from here.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Once connected, look up the pro unlock product
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("unlock.pro");
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            // The query returns at once, and the reply reaches the binder later through its
            // callback.
            proList.billingClient.querySkuDetailsAsync(params, new ListItemClickBinder(proList));
        }
    }

    /**
     * A dropped connection is not handled or retried here.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
}
