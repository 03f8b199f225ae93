/*
 * Only when field a of the result passed to a is 0, builds a request with type string "inapp" and
 * four product ids and hands it to the activity's billingClient through d, naming a
 * CausesButtonsListener for the same activity as the callback.
 */
package app.ui.listeners2;

import com.example.barun.babyappalinone.JuvenileArthritis.causesofjuvinilelupus;

import java.util.ArrayList;

import app.util.AppUtils;

/** Once billing is set up, queries the in-app products. */
public class CausesInAppSkuLoader implements c.a.a.a.c_2 {
    public final causesofjuvinilelupus activity;
    public CausesInAppSkuLoader(causesofjuvinilelupus activity) { this.activity = activity; }

    @Override public void a(c.a.a.a.e setupBillingResult) {
        // Any nonzero value skips the request entirely; nothing here retries it.
        if (setupBillingResult.a == 0) {
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.a_2 client = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuListCopy;
            client.d(params, new CausesButtonsListener(activity));
        }
    }

    @Override public void b() {}
}
