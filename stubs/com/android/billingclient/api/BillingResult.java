/* Stand-in for the in-app billing library: BillingResult (its fields kept equal to c.a.a.a.e's a and b). */
package com.android.billingclient.api;

public class BillingResult extends c.a.a.a.BillingResult {
    public int responseCode;
    public String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
