/*
 * When the result's a field is 0, builds a c.a.a.a.k with type "inapp" and four product ids, and
 * passes it to billingClient.d with a new ThirdPurchaseListener for the same activity. Any other
 * value, and any call to b, does nothing.
 */
package app.lorsatra.click;

import com.example.barun.babyappalinone.Lorsatra.ThirdActivity;

import java.util.ArrayList;

public class ThirdProductQueryListener implements c.a.a.a.c_2 {
    public final ThirdActivity activity;

    public ThirdProductQueryListener(ThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            // The id list is copied into a new ArrayList before it is stored in params.b.
            params.b = new ArrayList<>(skuList);
            this.activity.billingClient.d(params, new ThirdPurchaseListener(this.activity));
        }
    }

    @Override
    public void b() {
    }
}
