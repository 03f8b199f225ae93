/*
 * Once the result's a field equals 0, builds a new k with a set to "inapp" and b set to a list of
 * four id strings. It then passes that k to the activity's billingClient.d, together with a new
 * CausesPurchaseListener bound to the same Activitycauses. A nonzero a does nothing, and b is
 * empty.
 */
package app.pelbenix.listeners;

import com.example.barun.babyappalinone.PelbeNix.Activitycauses;

import java.util.ArrayList;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

public class CausesInAppSetupCallback implements c_2 {

    public final Activitycauses activity;

    public CausesInAppSetupCallback(Activitycauses activity){
        this.activity = activity;
    }
    @Override
    public void a(e billingResult) {

        if(billingResult.a == 0){
            ArrayList<String> skuList = new ArrayList<>(AppUtils.arrayListOf("diet.chart",
                    "dietitian.consultation", "stop.ads", "unlock.pro"));
            k skuDetailsParams = new k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuList;
            // The listener keeps this same activity, so the handlers it installs read and write
            // fields of that one Activitycauses.
            activity.billingClient.d(skuDetailsParams
                    , new CausesPurchaseListener(activity));
        }

    }

    @Override
    public void b() {

    }
}
