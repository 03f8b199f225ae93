/*
 * When the result's a field is 0, builds a c.a.a.a.k with type "inapp" and four product ids, and
 * passes it to billingClient.d with a new FirstProductDetailsListener for the same activity. Any
 * other value, and any call to b, does nothing.
 */
package app.lorsatra.click;

import com.example.barun.babyappalinone.Lorsatra.FirstActivity;

import java.util.ArrayList;

public class FirstProductQueryListener implements c.a.a.a.c_2 {
    public final FirstActivity activity;

    public FirstProductQueryListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // FirstProductDetailsListener picks entries by position, so this order, 0 to 3, must
            // stay in step with it.
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            this.activity.billingClient.d(params, new FirstProductDetailsListener(this.activity));
        }
    }

    @Override
    public void b() {


    }
}
