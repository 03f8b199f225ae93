/*
 * When a BillingResult whose a field is 0 reaches a(BillingResult), builds a SkuDetailsParams with
 * type inapp and four product ids. It passes them to the activity's billingClient through d,
 * together with a new TwoActivityPurchaseListener for the same activity. The b() override is
 * empty.
 */
package app.clicks;

import com.example.barun.babyappalinone.Cholera.TwoActivity;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TwoActivitySetupListener implements BillingClientStateListener {
    public final TwoActivity activity;

    public TwoActivitySetupListener(TwoActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(BillingResult billingResult) {
        if (billingResult.a == 0) {
            // Billing is ready: query the in-app products
            TwoActivity main = this.activity;
            // This list fixes the order in which the four ids are sent: diet.chart,
            // dietitian.consultation, stop.ads, unlock.pro.
            List<String> skuList = AppUtils.arrayListOf("diet.chart","dietitian.consultation","stop.ads","unlock.pro");
            ArrayList<String> items = new ArrayList<>(skuList);
            BillingClient billingClient = main.billingClient;
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = items;
            billingClient.d(params, new TwoActivityPurchaseListener(main));
        }
    }
}
