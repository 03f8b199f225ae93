/* Stand-in for the in-app billing library: BillingResult under its ProGuard name (a = response code, b = debug message). */
package c.a.a.a;

public class e {
    public int a;
    public String b;

    public e(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
