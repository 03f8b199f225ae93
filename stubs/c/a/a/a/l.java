/* Stand-in for the in-app billing library: SkuDetailsResponseListener under its ProGuard name. */
package c.a.a.a;

import java.util.ArrayList;
import java.util.List;

public interface l extends com.android.billingclient.api.SkuDetailsResponseListener {
    void a(e billingResult, List<j> skuDetailsList);

    @Override
    default void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List<com.android.billingclient.api.SkuDetails> skuDetailsList) {
        a(billingResult, new ArrayList<j>(skuDetailsList));
    }
}
