/* Stand-in for the in-app billing library: BillingFlowParams. */
package com.android.billingclient.api;

/**
 * Builder wraps one SkuDetails unchecked, whereas the library throws when none was set.
 */
public class BillingFlowParams extends c.a.a.a.d {
    BillingFlowParams(SkuDetails skuDetails) {
        super(skuDetails);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }

        public BillingFlowParams a() {
            return build();
        }
    }
}
