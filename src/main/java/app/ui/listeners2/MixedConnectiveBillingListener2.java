/*
 * Starts the in-app product query for the diagnosisandtreatmentofmixedconnective screen once its
 * billing connection is ready. On an OK setup result it requests details for four product IDs of
 * type "inapp" through the activity's billingClient. The answer goes to a ProductListBinder that
 * holds the same activity. Losing the connection does nothing here.
 */
package app.ui.listeners2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisandtreatmentofmixedconnective;

import java.util.ArrayList;

public class MixedConnectiveBillingListener2 implements BillingClientStateListener {

    private final diagnosisandtreatmentofmixedconnective activity;

    public MixedConnectiveBillingListener2(diagnosisandtreatmentofmixedconnective activity) {
        this.activity = activity;
    }

    /**
     * This has no body, so a dropped connection starts neither a reconnect nor a new query from
     * this class.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any setup result other than OK skips the query entirely.
        if (result.a == BillingClient.BillingResponseCode.OK) {
            // Query the in-app products once the billing connection is ready
            ArrayList<String> skuList = new ArrayList<>();
            // The four IDs are added in this order, and that order is the order sent in the
            // request.
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            ArrayList<String> skus = new ArrayList<>(skuList);
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = skus;
            // The result is delivered asynchronously to a new ProductListBinder built on the same
            // activity.
            activity.billingClient.querySkuDetailsAsync(params, new ProductListBinder(activity));
        }
    }
}
