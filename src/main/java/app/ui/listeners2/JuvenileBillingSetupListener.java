/*
 * Requests product data for the juveniledarmeto screen. When method a gets a result whose a field
 * is 0, it passes two things to the screen's billingClient.d: a c.a.a.a.k with type "inapp" and
 * four product ids, and a new JuvenileSkuListener.
 */
package app.ui.listeners2;

import com.example.barun.babyappalinone.JuvenileArthritis.juveniledarmeto;

import java.util.ArrayList;
import java.util.List;

public class JuvenileBillingSetupListener implements c.a.a.a.c_2 {
    public final juveniledarmeto activity;

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0){
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new JuvenileSkuListener(activity));
        }
    }

    /**
     * Left empty; nothing on the screen reacts to this callback.
     */
    @Override
    public void b() {

    }

    public JuvenileBillingSetupListener(juveniledarmeto activity) {
        this.activity = activity;
    }
}
