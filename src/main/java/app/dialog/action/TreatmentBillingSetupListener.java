/*
 * When a(...) receives a result whose field a equals 0, builds a query for four "inapp" product
 * ids and passes it to the Treatment screen's billingClient.d. A new TreatmentPurchaseListener
 * built for the same screen is passed along with it. Any other value of field a does nothing.
 */
package app.dialog.action;

import com.example.barun.babyappalinone.AnorexiaNervosa.Treatment;

import java.util.ArrayList;

public class TreatmentBillingSetupListener implements c.a.a.a.c_2 {

    /**
     * Screen whose billingClient is queried.
     */
    public final Treatment treatmentActivity;

    @Override
    public void b() {
    }

    @Override
    public void a(c.a.a.a.e billingResult) {

        if (billingResult.a == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k skuParams = new c.a.a.a.k();
            skuParams.a = "inapp";
            // A fresh copy of skuList becomes the id list.
            skuParams.b = new ArrayList<>(skuList);
            treatmentActivity.billingClient.d(skuParams, new TreatmentPurchaseListener(treatmentActivity));
        }

    }

    public TreatmentBillingSetupListener(Treatment treatment) {
        this.treatmentActivity = treatment;
    }

}
