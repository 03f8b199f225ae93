/* Stand-in for the in-app billing library: ConsumeParams, partly renamed in the ProGuard copy. */
package c.a.a.a;

public class ConsumeParams extends f {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.a = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
