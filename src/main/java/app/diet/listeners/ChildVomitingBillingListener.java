/*
 * Listener of type c_2 for a Childvommitingnofever screen. When a receives a result whose field a
 * is 0, it builds a k of type "inapp" naming four product ids. It hands that k to the screen's
 * billingClient.d along with a new ChildActivityProductListener for the same screen. Any other
 * value of a does nothing, and b is empty.
 */
package app.diet.listeners;

import com.example.barun.babyappalinone.Vomiting.Childvommitingnofever;

import java.util.ArrayList;

import c.a.a.a.a_2;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class ChildVomitingBillingListener implements c_2 {
    public final Childvommitingnofever activity;

    public ChildVomitingBillingListener(Childvommitingnofever nofever) {
        activity = nofever;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            // The copy, not skuList, goes into the request, so later changes to skuList would not
            // reach it.
            ArrayList<String> skuListCopy = new ArrayList<>(skuList);
            a_2 billingClient = activity.billingClient;
            k skuInfo = new k();
            skuInfo.a = "inapp";
            skuInfo.b = skuListCopy;
            billingClient.d(skuInfo, new ChildActivityProductListener(activity));
        }
    }
}
