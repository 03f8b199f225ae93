/*
 * When the callback reports result.a equal to 0, builds a k listing the four in-app product ids
 * with type "inapp". It passes that request and a new GerdDetailsListener for
 * ActivityDifferenceGERandGERD to activity.billingClient.d. Other results, and calls to b, do
 * nothing.
 */
package app.reflux.listeners;

import com.example.barun.babyappalinone.BabyReflux.ActivityDifferenceGERandGERD;

import java.util.ArrayList;

import app.util.AppUtils;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class GerdBillingSetupListener implements c_2 {
    public final ActivityDifferenceGERandGERD activity;
    
    public GerdBillingSetupListener(ActivityDifferenceGERandGERD activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(e result) {
        if (result.a == 0) {
            // query the details of the in-app products
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            k params = new k();
            params.a = "inapp";
            // The copy means params.b and skuList are separate list objects.
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new GerdDetailsListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
