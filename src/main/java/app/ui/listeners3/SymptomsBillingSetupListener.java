/*
 * Handles the billing setup callback for the symptoms screen. When the result's field a is 0, it
 * builds a k with type "inapp" and four product ids. It passes that k to billingClient.d together
 * with a new SymptomsSkuListener, which wires the purchase buttons from the list it receives.
 */
package app.ui.listeners3;

import com.example.barun.babyappalinone.Listeriosis.symptoms;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class SymptomsBillingSetupListener implements c_2
{
    public final symptoms symptomsActivity;


    @Override
    public void a(e billingResult) {

        if (billingResult.a == 0) {
            // The BillingClient is ready. You can query purchases here.
            List<String> skuList =  AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            k params = new k();
            params.a = "inapp";
            // A copy of the id list is stored, so params.b is independent of the list from
            // arrayListOf.
            params.b = new ArrayList<>(skuList);
            symptomsActivity.billingClient.d(params, new SymptomsSkuListener(symptomsActivity));
        }
    }
    @Override
    public void b() {

    }
    public SymptomsBillingSetupListener(symptoms symptomsActivity)
    {
        super();
        this.symptomsActivity = symptomsActivity;
    }
}
