/*
 * Records the outcome of a finished purchase on the Causesoffebrilesezures screen in that
 * activity's preference stores. Nothing happens unless billingResult.a is 0. The branch then
 * depends on activity.pendingAction, which the click handlers in CausesProductsLoadedListener set
 * just before each purchase starts: 1 for the unlock-pro views, 2 for the cross-ad views, and 3
 * for both the order and consult buttons. The handler reads and writes the activity's public
 * fields directly, so the activity must create those preference objects before this callback can
 * fire.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Fever.Causesoffebrilesezures;

import c.a.a.a.e;
import c.a.a.a.g;

public class CausesOrderStateHandler implements g {
    public final Causesoffebrilesezures activity;

    public CausesOrderStateHandler(Causesoffebrilesezures activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String purchaseToken) {
        // The log line runs before the check on billingResult.a, so results that fail are logged
        // as well.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction tells which product the finished purchase was for
            if (activity.pendingAction == 2) {
                // The "check" flag is cleared only if paymentChecked is already true; when it is
                // false this branch writes nothing.
                if (activity.paymentChecked) {
                    SharedPreferences.Editor checkEditor = activity.paymentPrefs.edit();
                    checkEditor.putBoolean("check", false);
                    checkEditor.apply();
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    // The "lock" flag is turned off only while proLocked is true, so repeat
                    // results for an unlocked app leave proPrefs untouched.
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            } else if (activity.pendingAction == 3) {

                SharedPreferences.Editor editor = activity.infoPrefs.edit();
                // If dietitianText is null, putString behaves like remove, and the read-back
                // further down then gives the default " ".
                editor.putString("dietitian", activity.dietitianText);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();

                // apply() updates the in-memory preferences at once, so this read returns the
                // value just put, for example "A-17" stays "A-17".
                activity.dietitianText = activity.infoPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Action 4 overwrites "diet.chart" and "info1" in infoPrefs with empty strings.
                SharedPreferences.Editor editor = activity.infoPrefs.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();

                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }

        }
    }
}
