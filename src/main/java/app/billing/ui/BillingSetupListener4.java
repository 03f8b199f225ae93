/*
 * When chickenpox3's billing connection reports a result code of 0, queries details for four
 * in-app product ids and passes the reply to SecondaryProductButtonBinder, which wires the
 * activity's purchase buttons. A disconnect is ignored and triggers no retry here.
 */
package app.billing.ui;

import com.example.barun.babyappalinone.ChickenPox.chickenpox3;

import java.util.ArrayList;

import app.util.AppUtils;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;

public class BillingSetupListener4 implements BillingClientStateListener {

    public final chickenpox3 activity;

    public BillingSetupListener4(chickenpox3 activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // 0 is the OK response code
        if (result.a == 0) {
            // Request order is diet.chart, dietitian.consultation, stop.ads, unlock.pro, and
            // SecondaryProductButtonBinder picks products by positions 0 to 3 that line up with
            // this order.
            ArrayList skus = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList skuList = new ArrayList<>(skus);
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = skuList;
            activity.billingClient.querySkuDetailsAsync(params, new SecondaryProductButtonBinder(activity));

        }
    }


    @Override
    public void onBillingServiceDisconnected() {

    }
}
