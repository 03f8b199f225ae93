/*
 * Callback for the billingClient of a diagnosisofjia screen. When a(billingResult) reports code 0,
 * it asks billingClient.d for the details of four "inapp" product ids and hands the answer to a
 * new DiagnosisProductListener. b() does nothing.
 */
package app.ui.listeners2;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjia;

import java.util.ArrayList;
import java.util.List;

public class InAppSetupListener implements c.a.a.a.c_2 {
    public final diagnosisofjia screen;

    public InAppSetupListener ( diagnosisofjia screen ) {
        this.screen=screen;
    }

    @Override
    public void b () {

    }

    @Override
    public void a (c.a.a.a.e billingResult) {
        // response code 0 means OK
        if (billingResult.a == 0) {
            // A nonzero code skips this query, so no DiagnosisProductListener is created and no
            // product details are requested.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            ArrayList<String> skus = new ArrayList<>(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skus;
            screen.billingClient.d(params, new DiagnosisProductListener(screen));
        }
    }
}
