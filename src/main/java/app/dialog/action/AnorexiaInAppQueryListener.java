/*
 * Billing callback for an AnorexiaNervosa activity. When a() gets a result whose field a is 0, it
 * builds a request of type "inapp" for four product ids and passes it, with a new
 * AnorexiaProductsListener, to the activity's billingClient.d.
 */
package app.dialog.action;

import com.example.barun.babyappalinone.AnorexiaNervosa.AnorexiaNervosa;

import java.util.ArrayList;
import java.util.List;

public class AnorexiaInAppQueryListener implements c.a.a.a.c_2 {

    private final AnorexiaNervosa activity;

    public AnorexiaInAppQueryListener(AnorexiaNervosa activity) {
        this.activity = activity;
    }

    /**
     * The body is empty, so a call to b() has no effect.
     */
    @Override
    public void b() {
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // Any nonzero value of field a skips the request, so no products listener is created.
        if (billingResult.a == 0) {
            // The ids are added in a fixed order, and a copy of the list is assigned to params.b.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new AnorexiaProductsListener(activity));
        }
    }
}
