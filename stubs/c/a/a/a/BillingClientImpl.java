/* Stand-in for the in-app billing library: BillingClientImpl, partly renamed in the ProGuard copy (see a_2). */
package c.a.a.a;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public class BillingClientImpl extends BillingClient {
    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(listener);
    }
}
