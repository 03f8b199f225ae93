/*
 * Requests product details for an Activitytwo screen. When field a of the result is 0, method a
 * builds an "inapp" query over four product ids and passes it to billingClient.d with a new
 * ActivityTwoSkuListener. Method b does nothing.
 */
package app.billing.ui3;

import com.example.barun.babyappalinone.Constipation.Activitytwo;

import java.util.ArrayList;
import java.util.List;

public class SkuLoaderTwo implements c.a.a.a.c_2 {
    public final Activitytwo activity;

    public SkuLoaderTwo(Activitytwo activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            // A separate copy of the list is stored in params.b, so skuList is not shared with the
            // query.
            List<String> skuList1 = new ArrayList<>(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList1;
            activity.billingClient.d(params, new ActivityTwoSkuListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
