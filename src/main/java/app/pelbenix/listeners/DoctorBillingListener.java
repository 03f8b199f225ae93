/*
 * Reacts to the billing client finishing its connection. On success it asks for in-app product
 * details for four fixed product ids and hands the answer to a DoctorProductsListener bound to the
 * same activity, which wires up the purchase buttons. Any other setup result, and any later
 * disconnect, is ignored.
 */
package app.pelbenix.listeners;

import com.example.barun.babyappalinone.PelbeNix.Activitydoctordiagnose;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

import java.util.ArrayList;

public class DoctorBillingListener implements BillingClientStateListener {

    public final Activitydoctordiagnose activity;
    public DoctorBillingListener(Activitydoctordiagnose activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() ==  BillingResponseCode.OK) {
            Activitydoctordiagnose doctorActivity = activity;
            if (doctorActivity != null) {
                // The four ids are requested in this order, and DoctorProductsListener later picks
                // entries from the result by position.
                ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
                ArrayList generateSkuIds = new ArrayList<>(skuList);
                final c.a.a.a.a_2 billingClient = doctorActivity.billingClient;
                SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
                skuDetailsParams.setType(SkuType.INAPP);
                skuDetailsParams.setSkusList(generateSkuIds);
                billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new DoctorProductsListener(doctorActivity));
                return;
            }
            // Only a null activity reaches this line; throw null raises a NullPointerException.
            throw null;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
