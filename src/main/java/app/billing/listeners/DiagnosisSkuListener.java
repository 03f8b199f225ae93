/*
 * Links billing setup to the product query for the diagnosis screen, running the query through
 * screen.billingClient. Nothing is queried when setup reports a non-zero a field.
 */
package app.billing.listeners;

import com.example.barun.babyappalinone.FoodBorneDisease.diagnosis;

import java.util.ArrayList;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;
import app.util.AppUtils;

/**
 * Once billing setup finishes, queries the four in-app products and hands the answer to
 * DiagnosisResultListener.
 */
public class DiagnosisSkuListener implements BillingClientStateListener {
    public final diagnosis screen;

    public DiagnosisSkuListener(diagnosis screen) {
        this.screen = screen;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.a == 0) {
            // The BillingClient is ready: query the in-app products.
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The four ids are copied into a new list that becomes params.b, while params.a is set
            // to "inapp".
            ArrayList skus = new ArrayList<>(skuList);
            BillingClient billingClient = screen.billingClient;
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = skus;
            billingClient.querySkuDetailsAsync(params, new DiagnosisResultListener(screen));
        }
    }

    /**
     * A dropped connection is ignored; no reconnect or query happens here.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
