/*
 * When the setup callback a sees a zero response code, it asks the rsv2 activity's billingClient
 * for details of four in-app product IDs. The answer goes to a new Rsv2PurchaseListener. Any other
 * code does nothing, and so does the empty b callback.
 */
package app.billing.ui2;

import com.example.barun.babyappalinone.RSV.rsv2;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

public class Rsv2InAppSetupListener implements c_2 {
    private final rsv2 activity;

    public Rsv2InAppSetupListener(rsv2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(e setupResult) {
        int responseCode = setupResult.a;
        if (responseCode == 0) {
            List<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The IDs are copied into a fresh ArrayList before being placed in params.b, keeping
            // their order.
            final ArrayList<String> skuList1 = new ArrayList<>(skuList);

            k params = new k();
            params.a = "inapp";
            params.b = skuList1;
            activity.billingClient.d(params, new Rsv2PurchaseListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
