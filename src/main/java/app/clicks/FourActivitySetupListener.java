/*
 * When a BillingResult whose a field is 0 reaches a(BillingResult), builds a SkuDetailsParams with
 * type inapp and four product ids. It passes them to the activity's billingClient through d,
 * together with a FourActivityProductListener bound to the same activity. The b() override is
 * empty.
 */
package app.clicks;

import com.example.barun.babyappalinone.Cholera.FourActivity;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FourActivitySetupListener implements BillingClientStateListener {
    public final FourActivity activity;

    public FourActivitySetupListener(FourActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(BillingResult billingResult) {
        if (billingResult.a == 0) {
            // Billing is ready: query the in-app products
            FourActivity main = this.activity;
            // FourActivityProductListener picks entries by position 0 to 3, and this list fixes
            // the order the query sends: diet.chart, dietitian.consultation, stop.ads, unlock.pro.
            List<String> skuList = AppUtils.arrayListOf("diet.chart","dietitian.consultation","stop.ads","unlock.pro");
            ArrayList<String> items = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = main.billingClient;
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = items;
            billingClient.d(params, new FourActivityProductListener(main));
        }
    }
}
