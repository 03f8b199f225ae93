package app.diet.listeners3;

import com.example.barun.babyappalinone.Bronchitis.Foodstoavoid;

import java.util.ArrayList;

import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;

public class FoodsToAvoidBillingListener implements BillingClientStateListener {

    public final Foodstoavoid activity;

    public FoodsToAvoidBillingListener(Foodstoavoid activity) {
        this.activity = activity;
    }

    @Override
    public void a(BillingResult billingResult) {
        // Responsible for setting onClick handlers for the Buy buttons once
        // the billing client has been set up. This makes sure that the billing
        // client has been set up before anyone clicks a buy button.
        if (billingResult.a == 0) {
            Foodstoavoid fta = activity;
            ArrayList<String> productIds = new ArrayList<>();
            productIds.add("diet.chart");
            productIds.add("dietitian.consultation");
            productIds.add("stop.ads");
            productIds.add("unlock.pro");
            ArrayList<String> skuList = new ArrayList<>(productIds);
            SkuDetailsParams skuDetailsParams = new SkuDetailsParams();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuList;
            fta.billingClient.d(skuDetailsParams, new FoodsPurchaseButtonBinder(fta));
        }
    }

    @Override
    public void b() {

    }
}
