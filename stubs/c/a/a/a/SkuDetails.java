/* Stand-in for the in-app billing library: SkuDetails, partly renamed in the ProGuard copy. */
package c.a.a.a;

public class SkuDetails extends j {
    protected SkuDetails(String sku) {
        super(sku);
    }
}
