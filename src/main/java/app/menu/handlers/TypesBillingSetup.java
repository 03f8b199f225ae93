/*
 * Setup callback for the typesofstaph billing client. When its a(e) call gets a result whose a
 * field is 0, it builds a k request for four "inapp" ids and hands it, with a new
 * SkuDetailsListener, to billingClient.d. It does nothing for any other value.
 */
package app.menu.handlers;

import app.util.AppUtils;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import c.a.a.a.l;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.typesofstaph;

import java.util.ArrayList;
import java.util.List;

public class TypesBillingSetup implements c_2 {
    public final typesofstaph types;

    public TypesBillingSetup(typesofstaph types) {
        this.types = types;
    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {
            l skuDetailsListener = new SkuDetailsListener(types);
            // The id order here fixes which position each id has in the request, so a listener
            // that picks entries by index must be kept in step with this list.
            List<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            k skuDetailsParams = new k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = new ArrayList<>(skuList);
            types.billingClient.d(skuDetailsParams, skuDetailsListener);
        }
    }

    @Override
    public void b() {

    }
}
