/*
 * Reacts to a callback carrying a result object and a string: it always logs the result's b text,
 * and only when the result's a field is 0 it updates FiveActivity's preferences. Which update runs
 * depends on activity.pendingAction, so that field must already hold the right code when this
 * callback arrives. Code 2 writes false for "check", 1 writes false for "lock", 3 stores the order
 * number with a support notice, and 4 writes empty strings for the diet chart keys.
 */
package app.billing;

import android.util.Log;

import app.util.AppUtils;
import com.example.barun.babyappalinone.HandFoodMouth.FiveActivity;

public class FiveStatusListener implements c.a.a.a.g
{
    public final FiveActivity activity;

    public FiveStatusListener(FiveActivity a)
    {
        activity = a;
    }

	@Override
	public void a(c.a.a.a.e br, String s) 
	{
		Log.i("ContentValues", br.b);
        // Any a value other than 0 leaves every preference untouched, and the log line above still
        // runs.
        if (br.a == 0) {
            if(activity.pendingAction ==2){
                // The write for code 2 happens only while paymentChecked is true; otherwise this
                // branch does nothing.
                if(activity.paymentChecked){
                    AppUtils.saveBoolean(activity.paymentPrefs,"check",false);
                }
            }else if(activity.pendingAction ==1){
                if(activity.locked){
                    AppUtils.saveBoolean(activity.proPrefs,"lock",false);
                }

            }
            else if(activity.pendingAction == 3){

                // The order number currently held on the activity goes under "dietitian", with the
                // support notice under "info". The next line then reloads orderNumber from
                // dietPrefs, falling back to " " when the key is absent.
                AppUtils.putStrings(activity.dietPrefs.edit(),"dietitian",activity.orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                String info = activity.myPrefs.getString("info"," ");
            } else if(activity.pendingAction==4){
	            AppUtils.putStrings(activity.dietPrefs,"diet.chart","","info1","");
                activity.myPrefs.getString("diet.chart","");
                String info1 = activity.myPrefs.getString("info1","");
            }
        }
	}

}
