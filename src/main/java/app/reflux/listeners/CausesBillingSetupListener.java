/*
 * Reacts to a setup result for ActivityCausesAcidReflux: when a(...) gets a billingResult whose
 * field a is 0, it asks activity.billingClient, through d(...), for four in-app ids and hands the
 * answer to a new CausesPurchaseListener. Any other result does nothing.
 */
package app.reflux.listeners;

import com.example.barun.babyappalinone.BabyReflux.ActivityCausesAcidReflux;

import java.util.ArrayList;

import app.util.AppUtils;
import c.a.a.a.a_2;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class CausesBillingSetupListener implements c_2 {
    public final ActivityCausesAcidReflux activity;

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0 ) {
            // TreatmentBillingSetupListener requests the same four ids in the same order.
            ArrayList skuList = AppUtils.arrayListOf("diet.chart","dietitian.consultation","stop.ads","unlock.pro");
            ArrayList skuIds = new ArrayList(skuList);
            a_2 client = activity.billingClient;
            k skuDetailsParams = new k();
            // The type string and the copied id list are the only two fields set on the params
            // object before it is sent.
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuIds;
            client.d(skuDetailsParams, new CausesPurchaseListener(activity));
        }
    }

    /**
     * Left empty, so this callback has no effect on the activity.
     */
    @Override
    public void b() {
    }

    public CausesBillingSetupListener(ActivityCausesAcidReflux activity){
        this.activity = activity;
    }

}
