/*
 * Callback that, when a() receives a billingResult whose a field is 0, asks
 * activity.billingClient.d for four fixed product IDs of type inapp and passes a new
 * PurchaseListHandler7 bound to the same activity; any other code does nothing.
 */
package app.diet.listeners4;

import com.example.barun.babyappalinone.Pnemonia.pnemonia7;

import app.util.AppUtils;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

import java.util.ArrayList;

public class BillingSetupListenerC implements c_2 {
    public final pnemonia7 activity;

    public BillingSetupListenerC(pnemonia7 activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so nothing is retried or reported from this callback.
     */
    @Override
    public void b() { }

    @Override
    public void a(e billingResult) {
        // The billing client is ready, so query the in-app product details.
        if (billingResult.a ==  0 ) {
            ArrayList skuList = AppUtils.arrayListOf("diet.chart","dietitian.consultation","stop.ads","unlock.pro");
            // params.b gets its own copy of the list instead of the one AppUtils returned, so
            // later changes to either list do not reach the other.
            k params = new k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new PurchaseListHandler7(activity));
        }

    }
    }
