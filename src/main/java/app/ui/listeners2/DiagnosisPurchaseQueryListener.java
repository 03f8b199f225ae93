/*
 * Starts the product query for a diagnosisofkawaski screen. When a() reports billingResult.a as 0,
 * it fills a c.a.a.a.k with type "inapp" and four product ids. It then passes that to
 * billingClient.d together with a new SkuDetailsBinder bound to the activity.
 */
package app.ui.listeners2;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofkawaski;

import java.util.ArrayList;

import app.util.AppUtils;

public class DiagnosisPurchaseQueryListener implements c.a.a.a.c_2 {


    public final diagnosisofkawaski activity;

    public DiagnosisPurchaseQueryListener(diagnosisofkawaski activity) {
        this.activity = activity;
    }


    @Override
    public void a(c.a.a.a.e billingResult) {

        if (billingResult.a == 0){

            // query the in-app products once billing is set up
            ArrayList skuList = AppUtils.arrayListOf("diet.chart","dietitian.consultation","stop.ads", "unlock.pro");
            // params.b gets a separate copy of the list, so later changes to skuList do not reach
            // the query.
            ArrayList skuList1 = new ArrayList(skuList);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList1;
            billingClient.d(params,new SkuDetailsBinder(activity));


        }


    }
    @Override
    public void b() {

    }
}
