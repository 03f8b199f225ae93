/*
 * Handles the billing client's setup callbacks for FiveActivity. When a() receives a result whose
 * a field is 0, it sends mBillingClient.d a request for four in-app product ids and hands the
 * reply to a new FivePurchaseListener. Any other value does nothing, and b() is empty.
 */
package app.clicks;

import com.example.barun.babyappalinone.Cholera.FiveActivity;

import java.util.ArrayList;
import java.util.List;
import app.util.AppUtils;

////connecting device with google play store ////////////
public class FiveBillingSetupListener implements c.a.a.a.c_2 {
    public final FiveActivity activity;

    public FiveBillingSetupListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {

    }

    ///if connection is successfully ectablished
    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {


            if (activity == null) {
                throw null;
            }

            // FivePurchaseListener picks reply entries by positions 0 to 3, so it only finds a
            // product at position 3 if all four ids come back.
            List<String> skuList1 = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");

            // A separate ArrayList copy of the helper's list is what gets stored in params.b.
            List<String> skuList = new ArrayList<>(skuList1);

            ///show avaliable products to purchase
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList;
            activity.mBillingClient.d(params, new FivePurchaseListener(activity));
        }
    }
}
