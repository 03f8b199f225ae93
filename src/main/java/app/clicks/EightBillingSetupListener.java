/*
 * Once the Play Billing connection finishes setting up, asks for details of four one-time in-app
 * products and hands the reply to an EightPurchaseListener bound to the same activity.
 */
package app.clicks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Cholera.EightActivity;

import java.util.ArrayList;

public class EightBillingSetupListener implements BillingClientStateListener {

  public final EightActivity activity;

  public EightBillingSetupListener(EightActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBillingSetupFinished(BillingResult billingResult) {
    // Any non-OK setup result ends here silently, so no product query is made.
    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
      ArrayList<String> skuList = new ArrayList<>();
      skuList.add("diet.chart");
      skuList.add("dietitian.consultation");
      skuList.add("stop.ads");
      skuList.add("unlock.pro");
      SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
      params.setSkusList(skuList).setType("inapp");
      // activity.billingClient must already be set; the reply arrives later, asynchronously.
      activity.billingClient.querySkuDetailsAsync(params.build(), new EightPurchaseListener(activity));
    }
  }

  /**
   * Left empty, so a dropped connection is not retried from here.
   */
  @Override
  public void onBillingServiceDisconnected() {
  }
}
