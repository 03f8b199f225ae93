/*
 * Records on a SixActivity what a c.a.a.a.g callback with code 0 completed, dispatching on the
 * pendingAction value that TetanusPurchaseListener's handlers set to 1, 2 or 3. Other codes write
 * nothing, and a pendingAction outside 1 to 4 matches no branch.
 */
package app.purchase.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Tetanus.SixActivity;

public class TetanusStateHandler implements c.a.a.a.g {

    public final SixActivity activity;


    public TetanusStateHandler(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        // billingResult.b is logged for every result under the tag ContentValues, before the code
        // check.
        Log.i("ContentValues", billingResult.b);
        // response code 0 means OK
        if (billingResult.a == 0) {
            if(activity.pendingAction==2){
                // Code 2 clears "check" in paymentPrefs only while paymentChecked is true, using
                // apply(), which writes to disk in the background.
                if(activity.paymentChecked) {
                    SharedPreferences.Editor checkEditor = activity.paymentPrefs.edit();
                    checkEditor.putBoolean("check", false);
                    checkEditor.apply();
                }
            }else if(activity.pendingAction==1){
                // Code 1 clears "lock" only while proLocked is true; commit() writes synchronously
                // before returning.
                if(activity.proLocked) {
                    SharedPreferences.Editor lockEditor = activity.proPrefs.edit();
                    lockEditor.putBoolean("lock", false);
                    lockEditor.commit();
                }
            }else if(activity.pendingAction==3){
                SharedPreferences.Editor dietitianEditor = activity.dietitianPrefs.edit();
                // Code 3 saves dietitianInfo under "dietitian" and reads it back; a null
                // dietitianInfo removes the key, so the read returns the default single space.
                dietitianEditor.putString("dietitian", activity.dietitianInfo);
                dietitianEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianEditor.commit();
                activity.dietitianInfo=activity.dietitianPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");

            }else if(activity.pendingAction==4){
                SharedPreferences.Editor chartEditor = activity.dietitianPrefs.edit();
                chartEditor.putString("diet.chart", "");
                chartEditor.putString("info1", "");
                chartEditor.commit();
                activity.myPrefs.getString("diet.chart","");
                activity.myPrefs.getString("info1","");

            }
        }

    }
}
