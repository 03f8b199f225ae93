/*
 * Starts the product lookup for a chickenpox7 activity once its billing client reports setup done.
 * Only an OK result triggers a query for the four in-app ids, and the reply goes to
 * ChickenPox7PurchaseListener. A failed setup or a later disconnect leaves everything unchanged
 * from here.
 */
package app.billing.ui;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.ChickenPox.chickenpox7;

import java.util.ArrayList;

import app.util.AppUtils;

public class PremiumBillingSetupListener implements BillingClientStateListener {

    public final chickenpox7 activity;

    public PremiumBillingSetupListener(chickenpox7 activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult responseCode) {
        // Any response code other than OK ends the callback without a query or a retry.
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Load the in-app products once billing is ready
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // The "inapp" type requests one-time products, not subscriptions.
            params.setType("inapp");
            params.setSkusList(new ArrayList<>(skuList));
            // The listener receives the same activity, so it can reach the billing client and the
            // views that the query result is meant for.
            activity.billingClient.querySkuDetailsAsync(params.build(), new ChickenPox7PurchaseListener(activity));
        }
    }

    /**
     * A dropped connection is not handled here: there is no log and no reconnect.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
}
