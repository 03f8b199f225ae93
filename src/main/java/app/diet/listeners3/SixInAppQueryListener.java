/*
 * Once SixActivity's billing client has connected, it asks for details of four fixed in-app
 * product ids. It passes the asynchronous response to SixPurchaseButtonBinder, which binds the
 * screen's purchase buttons. If setup did not return OK, no query is sent and the buttons stay
 * unbound.
 */
package app.diet.listeners3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Bronchitis.SixActivity;

import java.util.ArrayList;

public class SixInAppQueryListener implements BillingClientStateListener {

    public final SixActivity activity;

    public SixInAppQueryListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResponseCode) {

        if(billingResponseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            ArrayList<String> productList = new ArrayList<>();
            productList.add("diet.chart");
            productList.add("dietitian.consultation");
            productList.add("stop.ads");
            productList.add("unlock.pro");
            // The request is built from this copy of the id list.
            ArrayList<String> skuList = new ArrayList<> (productList);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // INAPP marks these as one-time products; subscription ids would need a different
            // type.
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            // The call returns at once; the binder runs when the details arrive.
            activity.billingClient.querySkuDetailsAsync(params.build(),
                    new SixPurchaseButtonBinder(activity)
            );
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // No reconnect is attempted.
    }

}
