/* Stand-in for the in-app billing library: SkuDetails (the product id it describes). */
package com.android.billingclient.api;

public class SkuDetails extends c.a.a.a.SkuDetails {
    public SkuDetails(String sku) {
        super(sku);
    }
}
