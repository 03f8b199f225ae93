/* Stand-in for the in-app billing library: Purchase, partly renamed in the ProGuard copy. */
package c.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class Purchase extends h {
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    protected Purchase(String sku, String orderId, String purchaseToken) {
        super(sku, orderId, purchaseToken);
    }

    /**
     * Always PURCHASED here, whereas the library also reports PENDING and UNSPECIFIED_STATE.
     */
    public int getPurchaseState() {
        return b();
    }

    public String getPurchaseToken() {
        return c();
    }

    public static class PurchasesResult extends h.a_2 {
        public List<Purchase> a;

        public PurchasesResult(List<? extends Purchase> purchases) {
            super(purchases);
            a = new ArrayList<>(purchases);
        }
    }
}
