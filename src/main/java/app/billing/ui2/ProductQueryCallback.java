/*
 * Reacts to the billing client's state callback for the rsv screen: when billingResult.a is 0 it
 * builds SkuDetailsParams with type "inapp" and four product ids, in the order
 * ActivityPlanListener indexes them, and passes them to screen.billingClient.d with a new
 * ActivityPlanListener to receive the reply. Method b is empty.
 */
package app.billing.ui2;

import com.example.barun.babyappalinone.RSV.rsv;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;
import app.util.AppUtils;

public class ProductQueryCallback implements BillingClientStateListener {

    public final rsv screen;

    public ProductQueryCallback(rsv screen) {
        this.screen = screen;
    }

    @Override
    public void a(BillingResult billingResult) {
        if(billingResult.a==0){



            final List<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> SkuList = new ArrayList<>(skuList);
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = SkuList;
            screen.billingClient.d(params,new ActivityPlanListener(screen));


        }
    }
    @Override
    public void b() {

    }
}
