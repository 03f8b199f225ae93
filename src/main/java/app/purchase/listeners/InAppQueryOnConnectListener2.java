/*
 * Runs when the Foodthatmadesick screen's billing client finishes connecting. On an OK result it
 * requests details for four one-time products. It passes the asynchronous reply to
 * FoodProductBinder.
 */
package app.purchase.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Botulism.Foodthatmadesick;

import java.util.ArrayList;
import java.util.Arrays;

public class InAppQueryOnConnectListener2 implements BillingClientStateListener {

    public final Foodthatmadesick activity;

    public InAppQueryOnConnectListener2(Foodthatmadesick activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any non-OK setup result skips the query entirely, and the disconnect callback below does
        // nothing, so a failed connection leaves no query pending.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // These are the same four product IDs that InAppQueryOnConnectListener requests for
            // the riskfactor screen.
            ArrayList<String> in_app_product = new ArrayList<>(Arrays.asList("diet.chart",
                    "dietitian.consultation","stop.ads","unlock.pro"));
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // setType(INAPP) marks the IDs as one-time purchases. The built params go straight
            // into querySkuDetailsAsync on the activity's billingClient.
            params.setSkusList(in_app_product).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(params.build(), new FoodProductBinder(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
