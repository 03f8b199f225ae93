/*
 * When billing setup for a Diagnosisandtreatmentofpneumonia screen finishes with OK, it builds an
 * in-app SKU query for four fixed product ids. The asynchronous answer goes to a
 * PneumoniaPurchaseListener tied to that activity. A disconnect or any other response code is
 * ignored, so no details are requested and this class does not reconnect.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Fever.Diagnosisandtreatmentofpneumonia;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class PneumoniaBillingSetupListener2 implements BillingClientStateListener {
    public final Diagnosisandtreatmentofpneumonia activity;
    public PneumoniaBillingSetupListener2(Diagnosisandtreatmentofpneumonia activity1){
        activity=activity1;
    }
    @Override
    public void onBillingServiceDisconnected() {}

    @Override
    public void onBillingSetupFinished(BillingResult billingResult1) {
        if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
           final String KEY_NEW = "stop.ads";
            final String KEY_NEW1 = "dietitian.consultation";
            final String KEY_NEW2 = "diet.chart";
            final String KEY_NEW3 = "unlock.pro";
            // Ids are requested in the order diet.chart, dietitian.consultation, stop.ads,
            // unlock.pro, wrapped in a fresh ArrayList for the params builder.
            List<String> skuList = new ArrayList<>(AppUtils.arrayListOf(KEY_NEW2, KEY_NEW1, KEY_NEW, KEY_NEW3));
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(params.build(), new PneumoniaPurchaseListener(activity));
        }
    }
}
