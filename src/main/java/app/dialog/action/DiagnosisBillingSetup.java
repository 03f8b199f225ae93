/*
 * Reacts to the billing connection finishing for a Diagnosis screen. On an OK result it asks the
 * screen's billing client for details of four in-app products and hands the answer to a
 * DiagnosisClickListener, which wires the purchase buttons. A failed setup or a disconnect does
 * nothing here.
 */
package app.dialog.action;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.AnorexiaNervosa.Diagnosis;

import java.util.ArrayList;

public class DiagnosisBillingSetup implements BillingClientStateListener {
    public final Diagnosis diagnosis;

    public DiagnosisBillingSetup(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Diagnosis diagnosis = this.diagnosis;
            // These ids are sent in this order. The click listener picks products only by position
            // in the returned list, not by id.
            ArrayList<String> of = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList arrayList = new ArrayList(of);
            c.a.a.a.a_2 billingClient = diagnosis.billingClient;
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setType("inapp");
            params.setSkusList(arrayList);
            // The answer arrives asynchronously on the listener, so the buttons get their handlers
            // only after this call returns.
            billingClient.querySkuDetailsAsync(params.build(), new DiagnosisClickListener(diagnosis));

        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
