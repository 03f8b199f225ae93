/* Stand-in for the in-app billing library: BillingClientImpl (the client's behaviour is in c.a.a.a.a_2). */
package com.android.billingclient.api;

import android.content.Context;

public class BillingClientImpl extends BillingClient {
    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(listener);
    }
}
