/*
 * Handles a callback that carries billingResult and a string for the
 * Howtopreventbabiesfromtyphoidfever activity. It logs billingResult.b. When billingResult.a is 0,
 * it uses the activity's clickAction, which BabyFeverSkuListener sets just before calling
 * billingClient.b, to choose which preferences to update through AppUtils.
 */
package app.ui.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.Fever.Howtopreventbabiesfromtyphoidfever;

import app.util.AppUtils;

public class BabyFeverPurchaseHandler implements c.a.a.a.g {

  public final Howtopreventbabiesfromtyphoidfever activity;

  public BabyFeverPurchaseHandler(Howtopreventbabiesfromtyphoidfever activity) {
    this.activity = activity;
  }

  @Override public void a(c.a.a.a.e billingResult, String s) {

    Log.i("ContentValues", billingResult.b);

    // No preference changes unless billingResult.a is 0; any other value ends the call after the
    // log line.
    if (billingResult.a == 0) {

      // clickAction tells which purchase was started
      if (activity.clickAction == 2) {

        // BabyFeverSkuListener's adsCross buttons set code 2; check is written false only while
        // checked is still true.
        if (activity.checked) {
          AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
        }
      } else if (activity.clickAction == 1) {
        // The unlock-pro buttons set code 1, and lock is written false only while locked is true.
        if (activity.locked) {
          AppUtils.saveBoolean(activity.proPrefs, "lock", false);
        }
      } else if (activity.clickAction == 3) {
        // Both order and consult buttons set code 3, so either purchase stores dietitianValue and
        // the info text in dietPrefs.
        AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.dietitianValue, "info",
            "you need to email this order number to our support team.Please press following Button to send us your order number :-");

        // Reads the value back from dietPrefs, using a single space as the default when dietitian
        // is absent.
        activity.dietitianValue = activity.dietPrefs.getString("dietitian", " ");
        activity.myPrefs.getString("info", " ");
      } else if (activity.clickAction == 4) {
        AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");

        activity.myPrefs.getString("diet.chart", "");
        activity.myPrefs.getString("info1", "");
      }
    }
  }
}
