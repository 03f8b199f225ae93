/*
 * Reacts to the billing client's setup callback on the tipstopreventbaby screen. Only when
 * result.a is 0 does it ask activity.billingClient.d for details of four "inapp" product ids. It
 * passes a PurchaseButtonsListener bound to the same activity to receive them.
 */
package app.measles.handlers;

import app.util.AppUtils;
import com.example.barun.babyappalinone.Measels.tipstopreventbaby;

import java.util.ArrayList;

public class TipsBillingSetupListener implements c.a.a.a.c_2 {

    public final tipstopreventbaby activity;

    public TipsBillingSetupListener(tipstopreventbaby activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e result) {
        if (result.a == 0)
        {
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuListCopy;
            activity.billingClient.d(skuDetailsParams, new PurchaseButtonsListener(activity));
        }

    }

    @Override
    public void b() {}
}
