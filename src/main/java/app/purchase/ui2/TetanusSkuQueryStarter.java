/*
 * After a c.a.a.a.c_2 callback reports code 0, asks the FourActivity's billingClient for details
 * on four "inapp" ids and hands the reply to a new FourActivityOrderListener. Other codes start no
 * query.
 */
package app.purchase.ui2;

import com.example.barun.babyappalinone.Tetanus.FourActivity;

import java.util.ArrayList;
import java.util.List;

public class TetanusSkuQueryStarter implements c.a.a.a.c_2 {

    public final FourActivity activity;


    public TetanusSkuQueryStarter(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // response code 0 means OK
        if (billingResult.a == 0) {

            List<String> inAppSkus = new ArrayList<>();
            // Adding or removing an id here changes what the query covers; skuParams holds the
            // copy in skuList2, not this list.
            inAppSkus.add("diet.chart");
            inAppSkus.add("dietitian.consultation");
            inAppSkus.add("stop.ads");
            inAppSkus.add("unlock.pro");

            List<String> skuList2=new ArrayList<>(inAppSkus);

            c.a.a.a.k skuParams = new c.a.a.a.k();
            skuParams.a = "inapp";
            skuParams.b = skuList2;
            activity.billingClient.d(skuParams, new FourActivityOrderListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
