/* Stand-in for the in-app billing library: SkuDetails under its ProGuard name (the product id it describes). */
package c.a.a.a;

public class j {
    final String sku;

    protected j(String sku) {
        this.sku = sku;
    }
}
