/* Stand-in for the in-app billing library: ConsumeResponseListener, partly renamed in the ProGuard copy. */
package c.a.a.a;

public interface ConsumeResponseListener extends com.android.billingclient.api.ConsumeResponseListener {
    default void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }

    default void a(BillingResult billingResult, String purchaseToken) {
        onConsumeResponse(billingResult, purchaseToken);
    }

    @Override
    default void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String purchaseToken) {
        a(billingResult, purchaseToken);
    }
}
