/*
 * Callback for EightActivity that logs billingResult.b under the tag ContentValues. Only when
 * billingResult.a is 0 does it pick a preference write by activity.pendingAction, with one branch
 * each for 1 to 4. Any other value writes nothing.
 */
package app.ui.listeners4;

import android.util.Log;

import com.example.barun.babyappalinone.Cavity.EightActivity;
import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class OrderStatusListener implements g
{
     public final EightActivity activity;
    public OrderStatusListener(EightActivity eightActivity){this.activity = eightActivity;}
    @Override
    public void a(e billingResult, String token){
        Log.i("ContentValues",billingResult.b);
        if(billingResult.a == 0){
            // pendingAction tells which purchase button started the flow
            int action = activity.pendingAction;
            if(action == 2) {
                // For 2, false goes to "check" in paymentPrefs only while paymentChecked is true;
                // branch 1 below does the same for "lock" in proPrefs with locked.
                if(activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs,"check",false);
                }
            } else if(action == 1) {
                if(activity.locked)
                    AppUtils.saveBoolean(activity.proPrefs,"lock",false);
            } else if(action == 3) {
                // For 3, dietitian's current value and a fixed message under "info" go through one
                // dietPrefs editor. dietitian is then reloaded from dietPrefs with " " as the
                // default.
                AppUtils.putStrings(activity.dietPrefs.edit(),"dietitian",activity.dietitian,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitian = activity.dietPrefs.getString("dietitian"," ");
                activity.myPrefs.getString("info"," ");
            } else if(action == 4) {
                AppUtils.putStrings(activity.dietPrefs,"diet.chart","","info1","");
               activity.myPrefs.getString("diet.chart","");
               activity.myPrefs.getString("info1","");
            }

        }
    }}
