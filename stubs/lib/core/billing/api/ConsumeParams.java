/* Stand-in for the in-app billing library: ConsumeParams as the lib.core spelling names it. */
package lib.core.billing.api;

public class ConsumeParams extends com.android.billingclient.api.ConsumeParams {
}
