/*
 * Starts the product lookup for a whentocalldoctor screen once billing setup ends. When the a
 * field is zero it requests four inapp product ids and passes the reply to
 * WhenToCallDoctorProductListener.
 */
package app.billing.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.FoodBorneDisease.whentocalldoctor;

import java.util.ArrayList;

public class WhenToCallDoctorPurchaseQuery implements BillingClientStateListener {

    public final whentocalldoctor activity;

    public WhenToCallDoctorPurchaseQuery(whentocalldoctor activity) {

        this.activity = activity;

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        if (billingResult.a == 0) {

            // The ids go out in this fixed order, while the reply listener receives the list in
            // whatever order the library returns it.
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.BillingClient billingClient = activity.billingClient;
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            billingClient.querySkuDetailsAsync(params, new WhenToCallDoctorProductListener(activity));

        }

    }

    /**
     * Nothing happens on disconnect; the lookup runs only after another finished setup.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
}
