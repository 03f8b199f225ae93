/*
 * Does for a Foodandnutrition screen what InAppQueryCallback does for SevenActivity. On a result
 * whose field a is 0, it fills a k with "inapp" and a copy of four product strings. It passes that
 * k to billingClient.d with a FoodOptionsListener bound to the same activity. Method b is empty.
 */
package app.purchase.ui2;

import com.example.barun.babyappalinone.Tetanus.Foodandnutrition;

import java.util.ArrayList;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

public class InAppQueryCallbackFoodandnutrition implements c_2 {
    public final Foodandnutrition activity;

    public InAppQueryCallbackFoodandnutrition(Foodandnutrition activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {
            // Query the in-app products and wire them to the purchase buttons
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList skuListCopy = new ArrayList<>(skuList);
            k params = new k();
            params.a = "inapp";
            params.b = skuListCopy;
            // Each successful call creates a fresh FoodOptionsListener; earlier ones are not
            // reused.
            activity.billingClient.d(params, new FoodOptionsListener(activity));
        }
    }
}
