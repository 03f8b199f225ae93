/*
 * When this c.a.a.a.c_2 callback's a method receives a result whose a field is 0, it asks the
 * Foods_to_eat screen's billingClient.d about four fixed ids of type "inapp". It passes a
 * FoodButtonsCallback for the same screen along with the query. Any other result does nothing.
 */
package app.eczema.listeners;

import com.example.barun.babyappalinone.Eczema.Foods_to_eat;

import java.util.ArrayList;
import java.util.List;

public class EatInAppQueryCallback implements c.a.a.a.c_2 {

    public final Foods_to_eat eatScreen;

    public EatInAppQueryCallback(Foods_to_eat foods_to_eat) {

        this.eatScreen = foods_to_eat;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // response code 0 means OK
        if (billingResult.a == 0) {
            // The billing client is ready.
            List<String> skuList = new ArrayList<>();
            // These four ids are sent in this order.
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");

            // The copy, not skuList itself, becomes field b of the params.
            ArrayList<String> skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuListCopy;
            eatScreen.billingClient.d(params,
                    new FoodButtonsCallback(eatScreen));
        }
    }

    @Override
    public void b() {
    }

}
