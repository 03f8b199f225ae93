/*
 * Only when billingResult.a is 0, it gives billingClient.d a request of type "inapp" for four
 * product ids, together with a new CausesProductsListener for the reply; b() is left empty.
 */
package app.dialog.action;

import com.example.barun.babyappalinone.AnorexiaNervosa.CausesandRiskfactors;

import java.util.ArrayList;

import app.util.AppUtils;

public class CausesPurchaseListener implements c.a.a.a.c_2 {


    public final  CausesandRiskfactors activity;

    public CausesPurchaseListener(CausesandRiskfactors activity){
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if(billingResult.a == 0) {


            CausesandRiskfactors activity = this.activity;
            // The products listener picks results by position, so this id order matters.
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skuList1 = new ArrayList<>(skuList);

            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList1;
            activity.billingClient.d(params, new CausesProductsListener(activity));


        }
    }

    @Override
    public void b() {
    }
}
