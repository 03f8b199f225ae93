/* Stand-in for the in-app billing library: a second ProGuard name of BillingClient (see a_2). */
package c.a.a.a;

public abstract class a extends com.android.billingclient.api.BillingClient {
    protected a(com.android.billingclient.api.PurchasesUpdatedListener listener) {
        super(listener);
    }

    @Override
    public h.a c(String skuType) {
        return new h.a(owned);
    }
}
