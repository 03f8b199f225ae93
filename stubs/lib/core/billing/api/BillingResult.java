/* Stand-in for the in-app billing library: BillingResult as the lib.core spelling names it; the client makes its results of this class. */
package lib.core.billing.api;

public class BillingResult extends com.android.billingclient.api.BillingResult {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
