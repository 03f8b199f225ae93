/*
 * Handles the setup callback for the Causesofdiaperrash activity's billingClient. When the
 * result's field a is 0, it sends four in-app product ids to billingClient.d, and the reply goes
 * to a new DiaperRashPurchaseListener bound to the same activity.
 */
package app.listeners;

import com.example.barun.babyappalinone.BabyRashes.Causesofdiaperrash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiaperRashBillingSetupListener implements c.a.a.a.c_2 {

    public final Causesofdiaperrash activity;

    public DiaperRashBillingSetupListener(Causesofdiaperrash activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so a call to b has no effect.
     */
    @Override
    public void b() {

    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {

            // DiaperRashPurchaseListener picks entries from the list it receives by position 0 to
            // 3, so that list needs at least four entries.
            List<String> skuList = Arrays.asList(
                    "diet.chart",
                    "dietitian.consultation",
                    "stop.ads",
                    "unlock.pro"
            );

            // query the in-app items and hand the result to the purchase listener
            c.a.a.a.k skuParams = new c.a.a.a.k();
            skuParams.a = "inapp";
            skuParams.b = new ArrayList<>(skuList);
            activity.billingClient.d(skuParams, new DiaperRashPurchaseListener(activity));

        }


    }
}
