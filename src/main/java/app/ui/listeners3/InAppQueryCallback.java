/*
 * When the callback a(...) gets a billingResult.a of 0, it asks activity.billingClient.d for the
 * four "inapp" products named in the list. The answer goes to a ListeriosisProductQueryListener
 * for the same activity.
 */
package app.ui.listeners3;

import app.util.AppUtils;
import com.example.barun.babyappalinone.Listeriosis.whatislisteria;

import java.util.ArrayList;

public class InAppQueryCallback implements c.a.a.a.c_2 {
    public final whatislisteria activity;

    public InAppQueryCallback(whatislisteria activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // Any other result code sends no query.
        if (billingResult.a == 0) {
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The names are sent in params.b in the order listed here.
            final ArrayList<String> skuList1 = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList1;
            billingClient.d(params, new ListeriosisProductQueryListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
