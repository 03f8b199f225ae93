/* Stand-in for the in-app billing library: ConsumeParams (the token is purchaseToken, or c.a.a.a.f's a). */
package com.android.billingclient.api;

public class ConsumeParams extends c.a.a.a.f {
    public String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
