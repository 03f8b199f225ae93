/*
 * Handles the a(e, String) callback for a CausesofGastroenteritis screen. It logs the result, and
 * only when the result's a field is 0 does it read activity.pendingAction to pick a preference
 * update: 2 rewrites "check", 1 rewrites "lock", 3 stores the order number with a support message,
 * and 4 writes empty strings for the diet-chart keys.
 */
package app.ui.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.Fever.CausesofGastroenteritis;
import c.a.a.a.e;
import c.a.a.a.g;
import app.util.AppUtils;

public class CausesGastroenteritisResultListener implements g {

    /**
     * Screen whose flags and preferences are updated; its pendingAction must already hold the code
     * of the action that started the flow, or no branch matches.
     */
    public final CausesofGastroenteritis activity;

    public CausesGastroenteritisResultListener(CausesofGastroenteritis causesofGastroenteritis){
        activity = causesofGastroenteritis;
    }

    @Override
    public void a(e gastrobillingResult, String str) {
        // The b field is logged before the check, so it is logged whatever a holds.
        Log.i("ContentValues", gastrobillingResult.b);
        // response code 0 means the purchase was consumed; apply it for the action that started it
        if (gastrobillingResult.a == 0) {

            if (activity.pendingAction == 2) {

                // "check" is only rewritten while the in-memory paymentChecked flag is still true.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs,"check",false);

                }
            } else if (activity.pendingAction == 1) {

                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs,"lock",false);

                }
            } else if (activity.pendingAction == 3) {


                // Writes orderNumber under "dietitian" and the fixed message under "info", then
                // reads "dietitian" back into orderNumber, falling back to a single space when the
                // key is missing.
                AppUtils.putStrings(activity.infoPrefs.edit(),"dietitian", activity.orderNumber,"info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");


                activity.orderNumber = activity.infoPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {


                AppUtils.putStrings(activity.infoPrefs,"diet.chart", "","info1","");

                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
