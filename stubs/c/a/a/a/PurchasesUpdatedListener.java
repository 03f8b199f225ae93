/* Stand-in for the in-app billing library: PurchasesUpdatedListener, partly renamed in the ProGuard copy. */
package c.a.a.a;

import java.util.ArrayList;
import java.util.List;

public interface PurchasesUpdatedListener extends com.android.billingclient.api.PurchasesUpdatedListener {
    /**
     * This stub gives an empty default, whereas the library's interface leaves this method for
     * implementers to supply.
     */
    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }

    default void d(BillingResult billingResult, List<Purchase> purchases) {
        onPurchasesUpdated(billingResult, purchases);
    }

    @Override
    default void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        d(billingResult, new ArrayList<Purchase>(purchases));
    }
}
