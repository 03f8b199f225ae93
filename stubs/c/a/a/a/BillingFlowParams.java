/* Stand-in for the in-app billing library: BillingFlowParams, partly renamed in the ProGuard copy. */
package c.a.a.a;

public class BillingFlowParams extends d {
    BillingFlowParams(j skuDetails) {
        super(skuDetails);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        j skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder b(SkuDetails skuDetails) {
            return setSkuDetails(skuDetails);
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }

        public BillingFlowParams a() {
            return build();
        }
    }
}
