/*
 * When a(...) receives a result whose field a is 0, builds a query for four "inapp" product ids
 * and hands it to the SignsandSymptoms screen's billingClient.d. A new SignsSkuDetailsListener is
 * passed with it to wire the screen's purchase buttons. Any other value does nothing.
 */
package app.dialog.action;

import com.example.barun.babyappalinone.AnorexiaNervosa.SignsandSymptoms;

import java.util.ArrayList;

public class SignsBillingSetupListener implements c.a.a.a.c_2 {

    /**
     * Screen whose billingClient is queried and which the details listener is created for.
     */
    public final SignsandSymptoms signsActivity;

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
            // A fresh copy of skuList is passed as the id list.
            skuParams.b = new ArrayList<>(skuList);
            signsActivity.billingClient.d(skuParams, new SignsSkuDetailsListener(signsActivity));
        }

    }

    public SignsBillingSetupListener(SignsandSymptoms signsactivity) {
        this.signsActivity = signsactivity;
    }

}
