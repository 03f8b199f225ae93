/* Stand-in for the in-app billing library: PurchasesUpdatedListener. */
package com.android.billingclient.api;

import java.util.List;

/**
 * Unlike the library, onPurchasesUpdated has a default here, passing to d, which does nothing.
 */
public interface PurchasesUpdatedListener {
    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        d(billingResult, purchases);
    }

    default void d(BillingResult billingResult, List<Purchase> purchases) {
    }
}
