/*
 * Logs the result's b field and, when field a is 0, updates stored preferences according to
 * activity.pendingAction. That code is set by the click handlers in SixProductsListener right
 * before each flow starts, and it is the only link between the click and this callback.
 */
package app.billing2;

import android.util.Log;

import com.example.barun.babyappalinone.ColdCough.SixActivity;

import app.util.AppUtils;

public class SixConsumeListener implements c.a.a.a.g {
    public final SixActivity activity;
    public SixConsumeListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {

        Log.i("ContentValues", billingResult.b);

        if(billingResult.a == 0) {
            // Code 2 comes from the ads-cross layouts, 1 from the unlock-pro buttons and 3 from
            // the order and consult buttons; any other value changes nothing.
            if(activity.pendingAction== 2) {
                if(activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            }else if (activity.pendingAction == 1) {
                if(activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietitianPrefs.edit(),"dietitian",activity.dietitian,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // The dietitian value is read back with a single space as default, so an absent
                // key yields " " rather than null.
                activity.dietitian=activity.dietitianPrefs.getString("dietitian"," ");
                activity.myPrefs.getString("info"," ");
            }else if(activity.pendingAction== 4){
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                activity.myPrefs.getString("diet.chart","");
                activity.myPrefs.getString("info1","");
            }
        }
    }
}
