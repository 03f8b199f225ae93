/*
 * Callback for ToothExtraction that logs billingResult.b under ContentValues. If billingResult.a
 * is 0, it picks a preference write by activity.pendingAction. ToothPurchaseButtonsListener sets 2
 * for its ad layouts, 1 for its unlock buttons and 3 for its order and consult buttons. Values
 * with no branch write nothing.
 */
package app.ui.listeners4;

import android.util.Log;

import com.example.barun.babyappalinone.Cavity.ToothExtraction;
import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class ToothOrderStatusListener implements g
{
    public final ToothExtraction activity;

    public ToothOrderStatusListener(ToothExtraction activity) {
        this.activity = activity;
    }
    @Override
    public void a(final e billingResult, final String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction tells which purchase button started the flow
            final int pendingAction = activity.pendingAction;
            if (pendingAction == 2) {
                // The write to "check" happens only while paymentChecked is true; when it is
                // false, this branch changes nothing.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            }
            else if (pendingAction == 1) {
                // Likewise, false reaches "lock" in proPrefs only while proLocked is true.
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }
            else if (pendingAction == 3) {



                // Value 3 writes dietitian's current value and a fixed message under "info"
                // through one orderPrefs editor. dietitian is then reloaded from orderPrefs with "
                // " as the default.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                activity.dietitian = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }
            else if (pendingAction == 4) {
                // For 4, putStrings is given orderPrefs itself rather than an editor, with empty
                // strings for "diet.chart" and "info1".
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
