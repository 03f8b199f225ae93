// Stand-in for lib.ads.mobile.sdk.api.AdListener, a renamed copy of the Mobile Ads SDK's AdListener.
package lib.ads.mobile.sdk.api;

public abstract class AdListener extends com.google.android.gms.ads.AdListener {
}
