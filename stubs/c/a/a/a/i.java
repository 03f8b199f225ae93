/* Stand-in for the in-app billing library: PurchasesUpdatedListener under its ProGuard name. */
package c.a.a.a;

import java.util.ArrayList;
import java.util.List;

public interface i extends com.android.billingclient.api.PurchasesUpdatedListener {
    default void d(e billingResult, List<h> purchases) {
    }

    @Override
    default void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        d(billingResult, new ArrayList<h>(purchases));
    }
}
