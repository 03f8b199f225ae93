/* Stand-in for the in-app billing library: BillingClientImpl under its ProGuard name (see a_2). */
package c.a.a.a;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public class b_2 extends a_2 {
    public b_2(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(listener);
    }
}
