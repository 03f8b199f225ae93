/*
 * Reacts to a setup result for ActivityTreatmentAcidReflux: when a(...) gets a billingResult whose
 * field a is 0, it asks activity.billingClient, through d(...), for four in-app ids and passes the
 * answer to a new TreatmentProductListener, which picks entries by position. Any other result does
 * nothing.
 */
package app.reflux.listeners;

import com.example.barun.babyappalinone.BabyReflux.ActivityTreatmentAcidReflux;

import java.util.ArrayList;

import app.util.AppUtils;
import c.a.a.a.a_2;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class TreatmentBillingSetupListener implements c_2 {
    public final ActivityTreatmentAcidReflux activity;

    @Override
     public void a(e billingResult) {
        if (billingResult.a == 0 ) {
            // TreatmentProductListener reads positions 0 to 3, which line up one by one with this
            // id order.
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList skuList1 = new ArrayList(skuList);
            a_2 client = activity.billingClient;
            k skuDetailsParams = new k();
            // The type string and the copied id list are the only two fields set on the params
            // object before it is sent.
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuList1;
            client.d(skuDetailsParams, new TreatmentProductListener(activity));
            }
        }

    /**
     * Left empty, so this callback has no effect on the activity.
     */
    @Override
    public void b() {
    }
    public TreatmentBillingSetupListener(ActivityTreatmentAcidReflux activity){
        this.activity=activity;
    }

}
