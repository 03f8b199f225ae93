/*
 * Runs when NineActivity's billing client finishes connecting. On an OK result, it asks for the
 * details of four in-app products and hands the reply to NinePurchaseButtonsListener, which wires
 * the purchase buttons. Any other result installs no purchase handlers on this path.
 */
package app.diet.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Vomiting.NineActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NineBillingSetupListener implements BillingClientStateListener {
    public final NineActivity activity;
    public NineBillingSetupListener(NineActivity nineactivity) {
        activity = nineactivity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

            // NinePurchaseButtonsListener picks products by list position 0 to 3 and treats them
            // as these four IDs in this order, so reordering this list changes what each button
            // buys.
            List<String> skuList = new ArrayList<>(Arrays.asList("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro"));
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(params.build(),
                    new NinePurchaseButtonsListener(activity));
        }
    }
    /**
     * Left empty: a dropped connection is not acted on in this class.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
