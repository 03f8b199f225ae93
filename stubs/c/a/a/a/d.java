/* Stand-in for the in-app billing library: BillingFlowParams under its ProGuard name; d.a_2 and d.a are its Builder. */
package c.a.a.a;

public class d {
    final j skuDetails;

    protected d(j skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static a a() {
        return new a();
    }

    public static class a_2 {
        j skuDetails;

        public a_2 b(j skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public d a() {
            return new d(skuDetails);
        }
    }

    public static class a extends a_2 {
    }
}
