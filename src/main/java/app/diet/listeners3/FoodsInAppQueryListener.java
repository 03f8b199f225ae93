/*
 * After the billing client finishes connecting, it requests in-app product details for four fixed
 * product ids. The asynchronous answer goes to a FoodPurchaseListener bound to the same Foodstoeat
 * activity. Any setup code other than OK leaves the query unsent.
 */
package app.diet.listeners3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Bronchitis.Foodstoeat;

import java.util.ArrayList;

public class FoodsInAppQueryListener implements BillingClientStateListener {

    public final Foodstoeat activity;

    public FoodsInAppQueryListener(Foodstoeat activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResponseCode) {

        if(billingResponseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            ArrayList<String> productList = new ArrayList<>();
            productList.add("diet.chart");
            productList.add("dietitian.consultation");
            productList.add("stop.ads");
            productList.add("unlock.pro");
            // The ids are copied into a second list, and that copy is what setSkusList receives.
            ArrayList<String> skuList = new ArrayList<> (productList);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // INAPP marks the ids as one-time products, not subscriptions.
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            // querySkuDetailsAsync returns immediately; the details arrive later on the listener,
            // which shares this activity.
            activity.billingClient.querySkuDetailsAsync(params.build(),
                    new FoodPurchaseListener(activity)
            );
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // No reconnect is attempted.
    }

}
