/*
 * When a() receives response code 0, it asks billingClient.d for the four "inapp" product ids.
 * PurchaseCallbackOne handles the answer. Any other response code leaves it doing nothing.
 */
package app.diet.listeners3;

import com.example.barun.babyappalinone.Bronchitis.OneActivity;
import app.util.AppUtils;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

import java.util.ArrayList;
import java.util.List;

public class ProductLoadListenerOne implements c_2 {
    public final OneActivity activity;

    public ProductLoadListenerOne(OneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(e billingResult) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {

            List<String> skuList = AppUtils.arrayListOf("diet.chart","dietitian.consultation","stop.ads","unlock.pro");

            // The ids are copied into a new ArrayList, which the request then holds.
            List<String> skuList1 = new ArrayList<>(skuList);

            k params = new k();
            params.a = "inapp";
            params.b = skuList1;

            activity.billingClient.d(params, new PurchaseCallbackOne(activity));

        }
    }
    @Override
    public void b() {
    }
}
