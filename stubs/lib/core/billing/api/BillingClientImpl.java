/* Stand-in for the in-app billing library: BillingClientImpl as the lib.core spelling names it (see c.a.a.a.a_2). */
package lib.core.billing.api;

import android.content.Context;

public class BillingClientImpl extends BillingClient {
    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(listener);
    }
}
