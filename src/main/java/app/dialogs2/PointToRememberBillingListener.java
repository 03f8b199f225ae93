/*
 * Once the connection callback a reports code 0, asks activity.billingClient for details of four
 * in-app product IDs. The answer goes to a RememberPurchaseListener built on the same
 * pointtoremember activity.
 */
package app.dialogs2;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.pointtoremember;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class PointToRememberBillingListener implements c.a.a.a.c_2 {

    public final pointtoremember activity;

    @Override
    public void a(c.a.a.a.e billingResult) {
        // Any other code skips the query, so no purchase handlers get attached for this
        // connection.
        if (billingResult.a == 0) {
            List<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // params.b receives its own copy, so later changes to skuList do not reach the query.
            ArrayList<String> skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuListCopy;
            activity.billingClient.d(params, new RememberPurchaseListener(activity));

        }
    }

    @Override
    public void b() {

    }

    /**
     * Keeps the activity whose billingClient runs the query.
     */
    public PointToRememberBillingListener(pointtoremember pointtoremember) {
        this.activity = pointtoremember;
    }
}
