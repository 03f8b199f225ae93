// Stand-in for lib.ads.mobile.sdk.api.AdRequest, a renamed copy of the Mobile Ads SDK's AdRequest.
package lib.ads.mobile.sdk.api;

public class AdRequest extends com.google.android.gms.ads.AdRequest {

    public AdRequest(AdRequestBuilder builder) {
        super(builder);
    }

    public static class AdRequestBuilder extends com.google.android.gms.ads.AdRequest.Builder {
    }
}
