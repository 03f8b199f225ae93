/* Stand-in for the in-app billing library: BillingClientStateListener, partly renamed in the ProGuard copy. */
package c.a.a.a;

public interface BillingClientStateListener extends com.android.billingclient.api.BillingClientStateListener {
    default void onBillingSetupFinished(BillingResult billingResult) {
    }

    default void a(BillingResult billingResult) {
        onBillingSetupFinished(billingResult);
    }

    @Override
    default void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        a(billingResult);
    }
}
