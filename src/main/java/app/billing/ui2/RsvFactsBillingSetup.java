/*
 * When a(...) gets a result whose a field is 0, puts "inapp" and a copy of four strings into a new
 * c.a.a.a.k and passes it to billingClient.d with a new RsvFactsPurchaseListener, whose a(...)
 * picks entries by positions 0 to 3.
 */
package app.billing.ui2;

import com.example.barun.babyappalinone.RSV.RSV_Facts;

import java.util.ArrayList;
import app.util.AppUtils;

public class RsvFactsBillingSetup implements c.a.a.a.c_2 {

    public final RSV_Facts facts;

    public RsvFactsBillingSetup(RSV_Facts facts) {
        this.facts = facts;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = facts.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuListCopy;
            billingClient.d(params, new RsvFactsPurchaseListener(facts));
        }
    }

    @Override
    public void b() {
    }
}
