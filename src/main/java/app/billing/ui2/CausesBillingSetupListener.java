/*
 * Does the same as BillingSetupListener, but for a CausesandrisksfactorsforRSV screen. On a result
 * whose a field is 0, it calls host.billingClient.d with an "inapp" k object that lists four
 * product IDs, and routes the reply to a new CausesPurchaseListener. The b() method is empty.
 */
package app.billing.ui2;

import com.example.barun.babyappalinone.RSV.CausesandrisksfactorsforRSV;

import java.util.ArrayList;

public class CausesBillingSetupListener implements c.a.a.a.c_2 {

    private final CausesandrisksfactorsforRSV host;

    public CausesBillingSetupListener(CausesandrisksfactorsforRSV host) {
        this.host = host;
    }


    @Override
    public void a(c.a.a.a.e result) {
        if (result.a == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");

            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            host.billingClient.d(params, new CausesPurchaseListener(host));
        }
    }

    @Override
    public void b() {

    }
}
