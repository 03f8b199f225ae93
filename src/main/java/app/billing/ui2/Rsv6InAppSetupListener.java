/*
 * When a sees a zero response code, it asks the rsv6 activity's billingClient for details of four
 * in-app product IDs. The answer goes to a new Rsv6PurchaseListener, and b does nothing.
 */
package app.billing.ui2;

import com.example.barun.babyappalinone.RSV.rsv6;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

public class Rsv6InAppSetupListener implements c_2 {
    private final rsv6 activity;

    public Rsv6InAppSetupListener(rsv6 activity) {
        this.activity = activity;
    }

    @Override
    public void a(e setupResult) {
        int responseCode = setupResult.a;
        if (responseCode == 0) {
            // Rsv6PurchaseListener reads entries 0 to 3 for order, consult, ads and unlock, which
            // matches this ID order only if the answer keeps it.
            List<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            final ArrayList<String> skuList1 = new ArrayList<>(skuList);

            k params = new k();
            params.a = "inapp";
            params.b = skuList1;
            activity.billingClient.d(params, new Rsv6PurchaseListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
