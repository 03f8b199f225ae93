/*
 * Waits for the billing client's connection to finish. When setup reports OK, it asks that client
 * for the details of four in-app products and passes the reply to ProductDetailsListenerB, which
 * attaches the activity's purchase click handlers. The client used is the activity's
 * billingClient1 field, read when the callback runs, so it must be set by then.
 */
package app.ui.listeners2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

import com.example.barun.babyappalinone.JuvenileArthritis.kawaskidiseases;

import java.util.ArrayList;
import java.util.List;

public class BillingSetupListenerB implements BillingClientStateListener {

    /**
     * Activity whose billingClient1 runs the query and which is passed on to
     * ProductDetailsListenerB.
     */
    public final kawaskidiseases activity;

    public BillingSetupListenerB(kawaskidiseases activity) {

        this.activity = activity;
    }


    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // On any other response code no query is sent, so ProductDetailsListenerB is never called
        // from here.
        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
            // The billing client is ready; query the in-app product details.
            List<String> skuList = new ArrayList<>(AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads","unlock.pro"));
            // All four ids are queried as INAPP products, and ProductDetailsListenerB later reads
            // the returned list by position.
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.INAPP)
                    .setSkusList(skuList).build();
            activity.billingClient1.querySkuDetailsAsync(params, new ProductDetailsListenerB((activity)));

        }
    }

    /**
     * Disconnection is ignored, and no reconnect is attempted here.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
}
