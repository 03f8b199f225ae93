/*
 * Stand-in for the in-app billing library: Purchase under its ProGuard name (a = order id, b = state,
 * c = token); h.a_2 and h.a are its PurchasesResult (field a = the owned purchases).
 */
package c.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class h {
    protected final String sku, orderId, purchaseToken;
    final int purchaseState = Purchase.PurchaseState.PURCHASED;

    protected h(String sku, String orderId, String purchaseToken) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public String a() {
        return orderId;
    }

    public int b() {
        return purchaseState;
    }

    public String c() {
        return purchaseToken;
    }

    public static class a_2 {
        public List<h> a;

        public a_2(List<? extends h> purchases) {
            a = new ArrayList<>(purchases);
        }
    }

    public static class a extends com.android.billingclient.api.Purchase.PurchasesResult {
        public List<h> a;

        public a(List<? extends com.android.billingclient.api.Purchase> purchases) {
            super(purchases);
            a = new ArrayList<>(purchases);
        }
    }
}
