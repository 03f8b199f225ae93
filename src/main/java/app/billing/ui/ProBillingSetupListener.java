/*
 * Queries the in-app product list for a chickenpox6 activity as soon as its billing client
 * finishes setup with an OK code. The answer goes to ProProductsLoadedListener, which attaches the
 * purchase click handlers. Non-OK setup results and disconnects are ignored here.
 */
package app.billing.ui;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.ChickenPox.chickenpox6;

import java.util.ArrayList;

import app.util.AppUtils;

public class ProBillingSetupListener implements BillingClientStateListener {

    public final chickenpox6 activity;

    public ProBillingSetupListener(chickenpox6 activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult responseCode) {
        // Setup failures fall through silently; nothing is queried or retried.
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Load the in-app products once billing is ready
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // "inapp" selects one-time products rather than subscriptions.
            params.setType("inapp");
            params.setSkusList(new ArrayList<>(skuList));
            // ProProductsLoadedListener picks list entries by index 0 to 3, so a shorter reply
            // limits which buttons can start a purchase.
            activity.billingClient.querySkuDetailsAsync(params.build(), new ProProductsLoadedListener(activity));
        }
    }

    /**
     * An empty body, so a lost service connection is neither reported nor re-established here.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
}
