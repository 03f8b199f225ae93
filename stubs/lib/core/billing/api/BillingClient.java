/* Stand-in for the in-app billing library: BillingClient as the lib.core spelling names it (see c.a.a.a.a_2). */
package lib.core.billing.api;

public abstract class BillingClient extends com.android.billingclient.api.BillingClient {
    protected BillingClient(com.android.billingclient.api.PurchasesUpdatedListener listener) {
        super(listener);
    }
}
