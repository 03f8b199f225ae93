// Stand-in for c.c.b.a.a.AdRequest, the ProGuard copy of com.google.android.gms.ads.AdRequest.
package c.c.b.a.a;

public class AdRequest extends com.google.android.gms.ads.AdRequest {

    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends lib.ads.mobile.sdk.api.AdRequest.AdRequestBuilder {
    }
}
