package app.billing;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.HandFoodMouth.Protectyourchildren;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Consume listener for Protectyourchildren.
 */
public class ProtectPurchaseUpdateListener implements ConsumeResponseListener {

  public final Protectyourchildren activity;

  /**
   * Constructs a ProtectPurchaseUpdateListener class object by attaching it to this listener.
   *
   * @param activity Instance of Protectyourchildren
   */
  public ProtectPurchaseUpdateListener(Protectyourchildren activity) {
    this.activity = activity;
  }

  /**
   * Listens for consumed items and check for sku and perform the actions.
   *
   * @param billingResult Result of Billing.
   * @param purchaseToken Purchase token.
   */
  @Override
  public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    Log.i(TAG, billingResult.getDebugMessage());
    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

      if (activity.pendingAction == 2) {
        // de-activate flag after purchase.
        if (activity.paymentChecked) {
          activity.paymentPrefs.edit().putBoolean("check", false).apply();
        }
      } else if (activity.pendingAction == 1) {
        // Same de-activate for unlock pro purchase.
        if (activity.proLocked) {
          SharedPreferences.Editor lockEditor = activity.proPrefs.edit();
          lockEditor.putBoolean("lock", false);
          lockEditor.apply();
        }
      } else if (activity.pendingAction == 3) {
        // For diet chart or dietitian consultation purchase.
        SharedPreferences.Editor pref = activity.dietPrefs.edit();
        pref.putString("dietitian", activity.dietitian);
        pref.putString("info",
            "you need to email this order number to our support team.Please press following Button to send us your order number :-");
        pref.apply();
        activity.dietitian = activity.dietPrefs.getString("dietitian", " ");
        activity.myPrefs.getString("info", " ");

      } else if (activity.pendingAction == 4) {
        // Clear the saved diet chart entries.
        SharedPreferences.Editor chartEditor = activity.dietPrefs.edit();
        chartEditor.putString("diet.chart", "");
        chartEditor.putString("info1", "");
        chartEditor.apply();
        activity.myPrefs.getString("diet.chart", "");
        activity.myPrefs.getString("info1", "");
      }
    }
  }
}
