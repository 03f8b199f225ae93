/*
 * Handles the a(e) callback for the Tipstopreventbabiesfrommalaria screen. When the result's a
 * field is 0, it builds a k holding "inapp" and four product ids, then passes it to
 * billingClient.d together with a new MalariaPurchaseSetupListener for the same activity. The b()
 * callback is left empty.
 */
package app.ui.listeners;

import com.example.barun.babyappalinone.Fever.Tipstopreventbabiesfrommalaria;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MalariaBillingSetupListener3 implements c_2 {

    public final Tipstopreventbabiesfrommalaria activity;

    public MalariaBillingSetupListener3(Tipstopreventbabiesfrommalaria tipstopreventbabiesfrommalaria){
        activity = tipstopreventbabiesfrommalaria;
    }

    @Override
    public void a(e billingResult) {
        // once billing is ready, query the in-app products
        if (billingResult.a == 0) {

            // The ids are listed at positions 0 to 3 in this order, and
            // MalariaPurchaseSetupListener reads list entries by those same indices.
            List skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // Copying into a new ArrayList means k.b holds a plain ArrayList, whatever type
            // AppUtils.arrayListOf returns.
            skuList = new ArrayList(skuList);
            k skuDetailsParams = new k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuList;
            activity.billingClient.d(skuDetailsParams, new MalariaPurchaseSetupListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
