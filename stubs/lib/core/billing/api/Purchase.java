/* Stand-in for the in-app billing library: Purchase as the lib.core spelling names it; the client makes its purchases of this class. */
package lib.core.billing.api;

public class Purchase extends com.android.billingclient.api.Purchase {
    public Purchase(String sku, String orderId, String purchaseToken) {
        super(sku, orderId, purchaseToken);
    }
}
