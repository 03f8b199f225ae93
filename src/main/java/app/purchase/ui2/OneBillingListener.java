/*
 * Reacts to a result object for a OneActivity. b() does nothing. a(billingResult) acts only when
 * billingResult.a is 0: it passes activity.billingClient.d a c.a.a.a.k whose a is "inapp" and
 * whose b lists four ids, along with a new OneActivityQueryListener.
 */
package app.purchase.ui2;

import com.example.barun.babyappalinone.Tetanus.OneActivity;

import java.util.ArrayList;
import java.util.List;

public class OneBillingListener implements c.a.a.a.c_2 {

    public final OneActivity activity;

    public OneBillingListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            List<String> tsk = new ArrayList<>();
            tsk.add("diet.chart");
            tsk.add("dietitian.consultation");
            tsk.add("stop.ads");
            tsk.add("unlock.pro");
            ArrayList<String> skuList = new ArrayList<>(tsk);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList;
            activity.billingClient.d(params, new OneActivityQueryListener(activity));
        }
    }
}
