/* Stand-in for the in-app billing library: a second ProGuard name of BillingClientImpl (see a_2). */
package c.a.a.a;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public class b extends a {
    public b(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(listener);
    }
}
