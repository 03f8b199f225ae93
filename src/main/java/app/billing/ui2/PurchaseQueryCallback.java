/*
 * Reacts to the billing client's state callback for the rsv5 screen: when billingResult.a is 0 it
 * builds SkuDetailsParams with type "inapp" and the same four product ids in the same order, and
 * passes them to activity.billingClient.d with a new Rsv5ProductListener for the reply. Method b
 * is empty.
 */
package app.billing.ui2;

import com.example.barun.babyappalinone.RSV.rsv5;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;
import app.util.AppUtils;

public class PurchaseQueryCallback implements BillingClientStateListener {

    public final rsv5 activity;

    public PurchaseQueryCallback(rsv5 activity) {
        this.activity = activity;
    }

    @Override
    public void a(BillingResult billingResult) {
        if(billingResult.a==0){



            final List<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> SkuList = new ArrayList<>(skuList);
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = SkuList;
            activity.billingClient.d(params,new Rsv5ProductListener(activity));


        }
    }
    @Override
    public void b() {

    }
}
