/*
 * Once the result's a field equals 0, builds a new k with a set to "inapp" and b set to a list of
 * the same four id strings. It then passes that k to the activity's billingClient.d, together with
 * a new CausesPurchaseListener2 bound to the same Causes_symptoms_treatment. Any other a does
 * nothing, and b is empty.
 */
package app.pelbenix.listeners;

import com.example.barun.babyappalinone.PelbeNix.Causes_symptoms_treatment;

import java.util.ArrayList;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

public class CausesInAppSetupCallback2 implements c_2 {

    public final Causes_symptoms_treatment activity;

    public CausesInAppSetupCallback2(Causes_symptoms_treatment activity){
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
            // The second listener class receives the same activity, so later handlers act on the
            // fields of this activity.
            activity.billingClient.d(skuDetailsParams
                    , new CausesPurchaseListener2(activity));
        }

    }

    @Override
    public void b() {

    }
}
