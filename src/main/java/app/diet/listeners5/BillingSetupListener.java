/*
 * Answers the a callback of c.a.a.a.c_2 for the diarrhea symptoms screen: when the result's field
 * a is 0, it sends a c.a.a.a.k holding "inapp" and four product ids to billingClient.d, and a
 * ButtonsListener receives the reply.
 */
package app.diet.listeners5;

import com.example.barun.babyappalinone.Diarrhea.Symptoms_of_diarrhea;

import java.util.ArrayList;
import java.util.List;
import app.util.AppUtils;

public class BillingSetupListener implements c.a.a.a.c_2 {
    public  final Symptoms_of_diarrhea symptomsScreen;

    public BillingSetupListener(Symptoms_of_diarrhea symptomsScreen) {
        this.symptomsScreen = symptomsScreen;
    }



    @Override
    public void a(c.a.a.a.e p1) {
        // Any other value of a skips the request.
        if (p1.a == 0) {
            List< String > skus = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skuListd = new ArrayList<>(skus);
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuListd;
            symptomsScreen.billingClient.d(skuDetailsParams, new ButtonsListener(symptomsScreen));
        }
    }

    @Override
    public void b() {

    }




}
