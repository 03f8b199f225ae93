/*
 * On a successful billing setup, requests in-app details for four fixed product ids and routes the
 * answer to a TetanusPurchaseListener for the same SixActivity. A non-OK setup result and a
 * disconnect both leave everything as it was.
 */
package app.purchase.ui2;

import com.example.barun.babyappalinone.Tetanus.SixActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

import java.util.ArrayList;

public class SixBillingListener implements BillingClientStateListener {

    public final SixActivity activity;

    public SixBillingListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() ==  BillingResponseCode.OK) {
            SixActivity sixActivity = activity;
            if (sixActivity != null) {
                ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
                // The ids are copied into a new ArrayList before being handed to the params
                // builder; the query runs asynchronously, so this method returns at once.
                ArrayList generateSkuIds = new ArrayList<>(skuList);
                final BillingClient billingClient = sixActivity.billingClient;
                SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
                skuDetailsParams.setType(SkuType.INAPP);
                skuDetailsParams.setSkusList(generateSkuIds);
                billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new TetanusPurchaseListener(sixActivity));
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
