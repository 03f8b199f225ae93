/* Stand-in for the in-app billing library: ConsumeResponseListener under its ProGuard name. */
package c.a.a.a;

public interface g extends com.android.billingclient.api.ConsumeResponseListener {
    void a(e billingResult, String purchaseToken);

    @Override
    default void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String purchaseToken) {
        a(billingResult, purchaseToken);
    }
}
