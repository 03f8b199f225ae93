/* Stand-in for the in-app billing library: BillingClientStateListener under its ProGuard name. */
package c.a.a.a;

public interface c_2 extends com.android.billingclient.api.BillingClientStateListener {
    void a(e billingResult);

    @Override
    default void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        a(billingResult);
    }
}
