/*
 * Handles the setup callback for a SixActivity. When its a method sees a result whose a field is
 * 0, it builds the list of four product ids and passes it with type "inapp" to querySkuDetails.
 * querySkuDetails copies the list into a k and calls the activity's billingClient.d with a new
 * SixProductsListener.
 */
package app.billing2;

import com.example.barun.babyappalinone.ColdCough.SixActivity;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class SixBillingSetupListener implements c_2 {

    public final SixActivity activity;

    public SixBillingSetupListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        // For any other value of a, no request is sent.
        if (billingResult.a == 0) {
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            querySkuDetails("inapp", skuList);
        }

    }

    private void querySkuDetails(final String skuType, final List<String> skuList) {
        // The copy keeps params.b separate from the caller's list, so later edits to that list do
        // not reach the request.
        final List<String> skuListCopy = new ArrayList<>(skuList);
        k params = new k();
        params.a = skuType;
        params.b = skuListCopy;
        activity.billingClient.d(params, new SixProductsListener(activity));
    }

    @Override
    public void b() {

    }
}
