/*
 * Starts a product details query once the billing client's setup callback reports a result whose a
 * field is 0. The query asks for four fixed in-app ids and passes the answer to a
 * FibromalgiaButtonsListener bound to the same testanddiagnosisoffibromalania activity. The
 * no-argument b callback is empty, so nothing else happens here.
 */
package app.ui.listeners2;

import com.example.barun.babyappalinone.JuvenileArthritis.testanddiagnosisoffibromalania;

import java.util.ArrayList;

import app.util.AppUtils;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

/**
 * FibromalaniaProductQueryListener.java
 * Billing connection callback that queries the in-app product details once setup succeeds.
 */
public class FibromalaniaProductQueryListener implements c_2 {
    private final testanddiagnosisoffibromalania activity;

    public FibromalaniaProductQueryListener(testanddiagnosisoffibromalania activity) {
        this.activity = activity;
    }

    @Override
    public void a(e setupBillingResult) {
        if (setupBillingResult.a == 0) {
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // params.b gets its own copy, so later changes to skuList do not reach the query.
            ArrayList<String> skuListCopy = new ArrayList<>(skuList);
            k params = new k();
            params.a = "inapp";
            params.b = skuListCopy;
            // The activity's billingClient runs the query; the result goes to the new listener.
            activity.billingClient.d(params, new FibromalgiaButtonsListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
