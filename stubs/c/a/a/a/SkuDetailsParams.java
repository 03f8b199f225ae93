/* Stand-in for the in-app billing library: SkuDetailsParams, partly renamed in the ProGuard copy. */
package c.a.a.a;

import java.util.List;

public class SkuDetailsParams extends k {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.b = skusList;
            return this;
        }

        public Builder setType(String type) {
            params.a = type;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
