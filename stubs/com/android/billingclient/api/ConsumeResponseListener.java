/* Stand-in for the in-app billing library: ConsumeResponseListener. */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
