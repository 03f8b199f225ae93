/*
 * Stand-in for the in-app billing library: BillingClient under its ProGuard name, root of the client's
 * three spellings (c.a.a.a, com.android.billingclient.api, lib.core.billing.api). No network: it answers
 * from the calls. Setup answers OK; a product query answers one SkuDetails per product id asked for, in
 * order; a purchase flow answers unpaid (USER_CANCELED, empty list) unless a test sets
 * purchasesSucceed, then OK with a purchase of that product, which queries list until it is consumed.
 * Answers come on the calling thread, except setup, which is posted to the main looper as the library
 * does (screens set placeholder button listeners after startConnection that the answers replace).
 * Results, purchases and details are made of the most derived spelling, so one object serves a
 * listener of any spelling.
 */
package c.a.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 {
    /** A test's own switch: while true, launched purchase flows are paid. */
    public static boolean purchasesSucceed;
    /** Purchases made and not yet consumed; shared by every client, as the store account is. */
    protected static final List<lib.core.billing.api.Purchase> owned = new ArrayList<>();
    static int orders;
    final PurchasesUpdatedListener listener;

    protected a_2(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    static lib.core.billing.api.BillingResult result(int code, String message) {
        return new lib.core.billing.api.BillingResult(code, message);
    }

    /** consumeAsync */
    public void a(f params, ConsumeResponseListener consumeListener) {
        String token = params.a;
        if (token == null && params instanceof com.android.billingclient.api.ConsumeParams) {
            token = ((com.android.billingclient.api.ConsumeParams) params).purchaseToken;
        }
        String consumed = token;
        owned.removeIf(purchase -> purchase.c().equals(consumed));
        consumeListener.onConsumeResponse(result(BillingClient.BillingResponseCode.OK, ""), token);
    }

    /** launchBillingFlow */
    public void b(Activity activity, d params) {
        List<com.android.billingclient.api.Purchase> purchases = new ArrayList<>();
        if (!purchasesSucceed) {
            listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED, "not paid"), purchases);
            return;
        }
        String sku = params.skuDetails.sku;
        orders++;
        lib.core.billing.api.Purchase purchase = new lib.core.billing.api.Purchase(sku, "GPA." + orders, sku + ".token." + orders);
        owned.add(purchase);
        purchases.add(purchase);
        listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK, ""), purchases);
    }

    /** queryPurchases */
    public h.a_2 c(String skuType) {
        return new h.a_2(owned);
    }

    /** querySkuDetailsAsync */
    public void d(k params, SkuDetailsResponseListener skuListener) {
        List<String> skus = params.b;
        if (skus == null && params instanceof com.android.billingclient.api.SkuDetailsParams) {
            skus = ((com.android.billingclient.api.SkuDetailsParams) params).skusList;
        }
        List<com.android.billingclient.api.SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            details.add(new com.android.billingclient.api.SkuDetails(sku));
        }
        skuListener.onSkuDetailsResponse(result(BillingClient.BillingResponseCode.OK, ""), details);
    }

    /** startConnection */
    public void e(BillingClientStateListener stateListener) {
        new Handler(Looper.getMainLooper()).post(() -> stateListener.onBillingSetupFinished(result(BillingClient.BillingResponseCode.OK, "")));
    }

    public void launchBillingFlow(Activity activity, d params) {
        b(activity, params);
    }

    public void querySkuDetailsAsync(k params, SkuDetailsResponseListener skuListener) {
        d(params, skuListener);
    }
}
