/* Stand-in for the in-app billing library: Purchase. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds sku, order id and token; getOriginalJson rebuilds JSON from only these, not the store's
 * full record.
 */
public class Purchase extends c.a.a.a.Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    protected Purchase(String sku, String orderId, String purchaseToken) {
        super(sku, orderId, purchaseToken);
    }

    public String getOrderId() {
        return a();
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return "{\"orderId\":\"" + a() + "\",\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + c() + "\"}";
    }

    public static class PurchasesResult extends c.a.a.a.Purchase.PurchasesResult {
        public List<Purchase> a, purchasesList;

        public PurchasesResult(List<? extends Purchase> purchases) {
            super(purchases);
            a = new ArrayList<>(purchases);
            purchasesList = a;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
