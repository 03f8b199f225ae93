/* Stand-in for the in-app billing library: SkuDetailsParams (type and ids are skuType/skusList, or c.a.a.a.k's a/b). */
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams extends c.a.a.a.k {
    public String skuType;
    public List<String> skusList;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public Builder setSkusList(List<String> skusList) {
            params.skusList = skusList;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
