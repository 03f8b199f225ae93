/* Stand-in for the in-app billing library: PurchasesUpdatedListener as the lib.core spelling names it. */
package lib.core.billing.api;

import java.util.List;

public interface PurchasesUpdatedListener extends com.android.billingclient.api.PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    @Override
    @SuppressWarnings("unchecked")
    default void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        onPurchasesUpdated((BillingResult) billingResult, (List<Purchase>) (List<?>) purchases);
    }
}
