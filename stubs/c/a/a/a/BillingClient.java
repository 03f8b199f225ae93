/* Stand-in for the in-app billing library: BillingClient, partly renamed in the ProGuard copy (see a_2). */
package c.a.a.a;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeResponseListener;

public abstract class BillingClient extends a_2 {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    protected BillingClient(com.android.billingclient.api.PurchasesUpdatedListener listener) {
        super(listener);
    }

    @Override
    public Purchase.PurchasesResult c(String skuType) {
        return new Purchase.PurchasesResult(owned);
    }

    /**
     * Ignores skuType and returns every unconsumed purchase held in this process.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return c(skuType);
    }

    public void consumeAsync(f params, ConsumeResponseListener listener) {
        a(params, listener);
    }

    public void startConnection(BillingClientStateListener listener) {
        e(listener);
    }
}
