/*
 * Answers the a callback of c.a.a.a.c_2 for the symptoms screen: when the given result's field a
 * is 0, it builds a c.a.a.a.k with a set to "inapp" and b holding four product ids, and passes it
 * to billingClient.d with a SymptomsBillingListener.
 */
package app.dialogs2;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.symptoms;

import java.util.ArrayList;
import java.util.List;
import app.util.AppUtils;

public class PurchaseSetupListener implements c.a.a.a.c_2 {
    public  final symptoms symptomsScreen;

    public PurchaseSetupListener(symptoms symptomsScreen) {
        this.symptomsScreen = symptomsScreen;
    }
    @Override
    public void a(c.a.a.a.e p1) {
        // Any other value of a skips the request entirely.
        if (p1.a == 0) {
            List< String > skus = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skuListd = new ArrayList<>(skus);
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuListd;
            symptomsScreen.billingClient.d(skuDetailsParams, new SymptomsBillingListener(symptomsScreen));
        }
    }

    @Override
    public void b() {

    }

}
