/* Stand-in for the in-app billing library: SkuDetailsResponseListener, partly renamed in the ProGuard copy. */
package c.a.a.a;

import java.util.ArrayList;
import java.util.List;

public interface SkuDetailsResponseListener extends com.android.billingclient.api.SkuDetailsResponseListener {
    /**
     * This stub gives an empty default, whereas the library's interface leaves this method for
     * implementers to supply.
     */
    default void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
    }

    default void a(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        onSkuDetailsResponse(billingResult, skuDetailsList);
    }

    @Override
    default void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List<com.android.billingclient.api.SkuDetails> skuDetailsList) {
        a(billingResult, new ArrayList<SkuDetails>(skuDetailsList));
    }
}
