/* Stand-in for the in-app billing library: BillingResult, partly renamed in the ProGuard copy. */
package c.a.a.a;

public class BillingResult extends e {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
