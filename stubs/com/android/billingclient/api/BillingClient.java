/* Stand-in for the in-app billing library: BillingClient (the client's behaviour is in c.a.a.a.a_2). */
package com.android.billingclient.api;

import android.content.Context;

/**
 * Builder always yields a BillingClientImpl; c ignores the SKU type and wraps the owned list.
 */
public abstract class BillingClient extends c.a.a.a.BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    protected BillingClient(PurchasesUpdatedListener listener) {
        super(listener);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public Purchase.PurchasesResult c(String skuType) {
        return new Purchase.PurchasesResult(owned);
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return c(skuType);
    }

    public static class Builder {
        final Context context;
        PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unlike the library, build never throws here for a missing listener or unenabled pending
         * purchases.
         */
        public BillingClient build() {
            return new BillingClientImpl(null, true, context, listener);
        }
    }
}
