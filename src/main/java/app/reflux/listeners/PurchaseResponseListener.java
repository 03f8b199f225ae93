/*
 * Records the outcome of a purchase for ActivityAcidReflux. Every call logs billingResult.b; only
 * when billingResult.a is 0 does it branch on activity.pendingAction, which
 * AcidRefluxProductListener's buttons set before starting each flow. Value 2 saves check as false
 * in paymentPrefs, 1 saves lock as false in proPrefs, and 3 writes the dietitian name and a fixed
 * notice into profilePrefs.
 */
package app.reflux.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.BabyReflux.ActivityAcidReflux;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class PurchaseResponseListener implements g {
    public final ActivityAcidReflux activity;

    @Override
    public void  a(e billingResult, String purchaseToken) {
        // Logged before the check, so failed results are logged too.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0 ) {
            // pendingAction holds which kind of product the started purchase was for
            if (activity.pendingAction == 2) {
                // Each branch changes its preference only when the matching flag is set: with
                // paymentChecked false, a pendingAction of 2 writes nothing.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs ,"check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    // Only the stored value passes to AppUtils.saveBoolean; activity.locked itself
                    // is not changed here.
                    AppUtils.saveBoolean(activity.proPrefs,"lock", false);
                }
            }
            else if (activity.pendingAction==3) {
                // The same value 3 comes from both order and consult buttons, so both kinds of
                // purchase write these two strings through the profilePrefs editor.
                AppUtils.putStrings(activity.profilePrefs.edit(),"dietitian", activity.dietitianName,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reloaded with a single space as default, so an absent entry yields " " rather
                // than null.
                activity.dietitianName = activity.profilePrefs.getString("dietitian", " ");
                String orderNumber = activity.myPrefs.getString("info", " ");
            }
            else if(activity.pendingAction == 4 ) {
               AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String getdietChart =  activity.myPrefs.getString("diet.chart","");
                String getinfo1 = activity.myPrefs.getString("info1", "");
            }

        }
    }
    /**
     * The activity's pendingAction, flags and preference objects must be set before a(...) runs,
     * since they are read without null checks.
     */
    public PurchaseResponseListener(ActivityAcidReflux activity){
        this.activity= activity;
    }
}
