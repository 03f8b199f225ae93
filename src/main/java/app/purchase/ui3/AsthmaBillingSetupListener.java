/*
 * Billing setup listener for asthma8. When the activity's billing client connects with response
 * OK, it requests details for four in-app product ids and passes the asynchronous answer to
 * ProductClickBinder. Other response codes send no query, and a lost connection is ignored.
 */
package app.purchase.ui3;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Asthma.asthma8;

import java.util.ArrayList;

public class AsthmaBillingSetupListener implements BillingClientStateListener {

     public final asthma8 activity;

     public AsthmaBillingSetupListener(asthma8 activity) {
          this.activity = activity;
     }

     @Override
     public void onBillingSetupFinished(BillingResult billingResult) {
          if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
               // query the in-app products; the callback wires up the buy buttons
               ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
               // Type "inapp" restricts the query to one-time products rather than subscriptions.
               SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType("inapp").build();
               // querySkuDetailsAsync returns at once; the details reach ProductClickBinder later.
               activity.billingClient.querySkuDetailsAsync(params, new ProductClickBinder(activity));
          }
     }

     @Override
     public void onBillingServiceDisconnected() {


     }
}
