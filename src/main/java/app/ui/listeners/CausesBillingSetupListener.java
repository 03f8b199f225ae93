/*
 * Once billing setup calls a() with result code 0, this listener requests details for four in-app
 * product ids. It passes a SkuDetailsParams and a new CausesPurchaseListener for the same activity
 * to activity.billingClient.d. Any other code does nothing, and b() does nothing.
 */
package app.ui.listeners;

import com.example.barun.babyappalinone.Fever.CausesofGastroenteritis;

import java.util.ArrayList;

import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;
import app.util.AppUtils;

public class CausesBillingSetupListener implements BillingClientStateListener {
    public final CausesofGastroenteritis activity;

    public CausesBillingSetupListener(CausesofGastroenteritis activity){
        this.activity=activity;
    }
    @Override
    public void a(BillingResult billingResult) {
        if (billingResult.a == 0) {

            // Positions 0 to 3 in this list match the indices that CausesPurchaseListener uses
            // when it picks entries from the returned list.
            final ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skuListCopy = new ArrayList<>(skuList);

            SkuDetailsParams skuDetailsParams = new SkuDetailsParams();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuListCopy;

            activity.billingClient.d(skuDetailsParams, new CausesPurchaseListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
