/*
 * Billing setup listener for Tipstopreventcradlecap. When the activity's billing client reports a
 * successful connection, it asks for details of four in-app products and passes the asynchronous
 * answer to PurchaseButtonsBinder. Any other response code leaves the query unsent, and a lost
 * connection is ignored.
 */
package app.listeners;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.BabyRashes.Tipstopreventcradlecap;

import java.util.ArrayList;

public class CradleCapSkuCallback implements BillingClientStateListener {

     public final Tipstopreventcradlecap activity;

     public CradleCapSkuCallback(Tipstopreventcradlecap cap) {
          activity = cap;
     }

     @Override
     public void onBillingSetupFinished(BillingResult billingResult) {
          if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
               // query the in-app products; the callback wires up the buy buttons
               ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
               // Type "inapp" limits the query to one-time products, as opposed to subscriptions.
               SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType("inapp").build();
               activity.billingClient.querySkuDetailsAsync(params, new PurchaseButtonsBinder(activity));
          }
     }

     @Override
     public void onBillingServiceDisconnected() {


     }
}
