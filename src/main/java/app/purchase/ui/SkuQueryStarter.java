/*
 * When a c.a.a.a.c_2 callback reports code 0, asks the Order's billingClient for details on the
 * single "inapp" id "diet.chart" and routes the reply to a new SkuDetailsListener, which then
 * wires the contact image.
 */
package app.purchase.ui;

import com.example.barun.babyappalinone.DiarrheaDisease.Order;

import java.util.ArrayList;
import java.util.List;

public class SkuQueryStarter implements c.a.a.a.c_2 {

    public final Order order;


    public SkuQueryStarter(Order order) {
        this.order = order;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // response code 0 means OK
        if (billingResult.a == 0) {

            List<String> inAppSkus = new ArrayList<>();
            // In-app SKUs
            inAppSkus.add("diet.chart");

            // skuParams receives this copy, so later changes to inAppSkus would not reach it.
            List<String> skuList2=new ArrayList<>(inAppSkus);

            c.a.a.a.k skuParams = new c.a.a.a.k();
            skuParams.a = "inapp";
            skuParams.b = skuList2;
            order.billingClient.d(skuParams, new SkuDetailsListener(order));
        }
    }

    @Override
    public void b() {

    }
}
