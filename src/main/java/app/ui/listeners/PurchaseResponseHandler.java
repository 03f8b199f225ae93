/*
 * Handles a callback carrying billingResult and a string for the Tipstopreventdenguefever
 * activity. It logs billingResult.b and, only when billingResult.a is 0, branches on the
 * activity's pendingAction to update preferences through AppUtils.
 */
package app.ui.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.Fever.Tipstopreventdenguefever;

import app.util.AppUtils;

public class PurchaseResponseHandler implements c.a.a.a.g {
  public final Tipstopreventdenguefever activity;

  public PurchaseResponseHandler(Tipstopreventdenguefever activity) {
    this.activity = activity;
  }

  @Override public void a(c.a.a.a.e billingResult, String s) {

    // The log runs before the code check, so failed results are logged too.
    Log.i("ContentValues", billingResult.b);

    // Any value of billingResult.a other than 0 ends the call after logging.
    if (billingResult.a == 0) {

      // pendingAction tells which purchase was started
      if (activity.pendingAction == 2) {

        // check is written false only while paymentChecked is still true.
        if (activity.paymentChecked) {
          AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
        }
      } else if (activity.pendingAction == 1) {
        // For code 1, lock is written false only while proLocked is true.
        if (activity.proLocked) {
          AppUtils.saveBoolean(activity.proPrefs, "lock", false);
        }
      } else if (activity.pendingAction == 3) {
        // Code 3 stores dietitianNumber and the info text in orderPrefs.
        AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitianNumber, "info",
            "you need to email this order number to our support team.Please press following Button to send us your order number :-");

        // dietitianNumber is reloaded from orderPrefs, with a single space as the default.
        activity.dietitianNumber = activity.orderPrefs.getString("dietitian", " ");
        activity.myPrefs.getString("info", " ");
      } else if (activity.pendingAction == 4) {
        // Code 4 stores empty strings for diet.chart and info1 in orderPrefs.
        AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");

        activity.myPrefs.getString("diet.chart", "");
        activity.myPrefs.getString("info1", "");
      }
    }
  }
}
