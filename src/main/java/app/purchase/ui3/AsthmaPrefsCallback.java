/*
 * Consume callback for asthma3. After an OK consume it updates preferences according to
 * pendingAction. Code 2 writes "check" false when paymentChecked is set, and code 1 writes "lock"
 * false when proLocked is set. Code 3 stores orderNumber and an info text, and code 4 blanks
 * "diet.chart" and "info1" in "sampleuser". Other codes and other results only log.
 */
package app.purchase.ui3;

import android.util.Log;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Asthma.asthma3;

public class AsthmaPrefsCallback implements ConsumeResponseListener {

     public final asthma3 activity;

     public AsthmaPrefsCallback(asthma3 activity) {
          this.activity = activity;
     }

     @Override
     public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
          // The debug message is logged for every result, before the response code is checked.
          Log.i("ContentValues", billingResult.getDebugMessage());

          if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
               // pendingAction is the code that AsthmaSkuCallback's click handlers write just
               // before launching each purchase flow.
               if (activity.pendingAction == 2) {

                    if (activity.paymentChecked) {
                         AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                    }
               } else if (activity.pendingAction == 1) {

                    if (activity.proLocked) {
                         AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                    }

               } else if (activity.pendingAction == 3) {
                    // saves the order number and a short info text for the dietitian order

                    AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    // orderNumber is reloaded from "dietitian", falling back to a single space
                    // when that entry is missing.
                    activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                    activity.myPrefs.getString("info", " ");

               } else if (activity.pendingAction == 4) {
                    // change value to default after the consume call

                    AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    activity.myPrefs.getString("diet.chart", "");
                    activity.myPrefs.getString("info1", "");

               }
          }
     }
}
