/*
 * When method a gets a result whose field a is 0, this asks the activity's billingClient for
 * details of four fixed in-app product ids. The reply goes to a new ActivitySevenSkuListener.
 * Other results and the b callback do nothing.
 */
package app.billing.ui3;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

import com.example.barun.babyappalinone.Constipation.ActivityConsSeven;

import java.util.ArrayList;

public class ActivitySevenBillingStarter implements c_2 {

    public final ActivityConsSeven activity;

    public ActivitySevenBillingStarter(ActivityConsSeven activity) {
        this.activity = activity;

    }

    @Override
    public void b() {

    }

    @Override
    public void a(e result) {
        if (result.a == 0) {
            queryProducts();
        }
    }

    private void queryProducts() {
        // ActivitySevenSkuListener reads the returned list by fixed indexes 0 to 3, so any edit to
        // this list has to keep those indexes in mind.
        ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
        ArrayList skus = new ArrayList<>(skuList);

        final k skuDetailsParams = new k();
        skuDetailsParams.a = "inapp";
        skuDetailsParams.b = skus;

        activity.billingClient.d(skuDetailsParams, new ActivitySevenSkuListener(activity));
    }
}
