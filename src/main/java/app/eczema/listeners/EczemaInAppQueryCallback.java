/*
 * When this c.a.a.a.c_2 callback's a method receives a result whose a field is 0, it asks the
 * Types_of_eczema screen's billingClient.d about four fixed ids of type "inapp". An
 * EczemaButtonsCallback for the same screen is passed with the query. Any other result does
 * nothing.
 */
package app.eczema.listeners;

import com.example.barun.babyappalinone.Eczema.Types_of_eczema;

import java.util.ArrayList;
import java.util.List;

public class EczemaInAppQueryCallback implements c.a.a.a.c_2 {

    public final Types_of_eczema eczemaScreen;

    public EczemaInAppQueryCallback(Types_of_eczema types_of_eczema) {

        this.eczemaScreen = types_of_eczema;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // response code 0 means OK
        if (billingResult.a == 0) {
            // The billing client is ready.
            List<String> skuList = new ArrayList<>();
            // These four ids are sent in this order; EczemaButtonsCallback picks entries of the
            // list it receives by index 0 to 3.
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");

            // The copy, not skuList itself, becomes field b of the params.
            ArrayList<String> skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuListCopy;
            eczemaScreen.billingClient.d(params,
                    new EczemaButtonsCallback(eczemaScreen));
        }
    }

    @Override
    public void b() {
    }

}
