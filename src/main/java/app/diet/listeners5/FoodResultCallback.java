/*
 * Reacts to callback a for the Food_to_feed_and_avoid screen. It logs field b of the result, and
 * when field a is 0 it updates preferences according to activity.pendingAction, which
 * FoodButtonsListener sets before each call to billingClient.b. Code 2 clears "check" in
 * paymentPrefs and code 1 clears "lock" in proPrefs. Code 3 saves dietitianInfo and an info
 * message in dietPrefs, and code 4 blanks two keys in the "sampleuser" file. Any other code, or a
 * non-zero field a, changes nothing.
 */
package app.diet.listeners5;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Diarrhea.Food_to_feed_and_avoid;

public class FoodResultCallback implements c.a.a.a.g {
    public final Food_to_feed_and_avoid activity;

    public FoodResultCallback(final Food_to_feed_and_avoid activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            if (activity.pendingAction ==2){
            // The write happens only while paymentChecked is true. The in-memory paymentChecked
            // field itself is not changed here.
            if(activity.paymentChecked){
                SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                editor.putBoolean("check", false);
                editor.apply();
                }
            }else if(activity.pendingAction ==1) {
                // proLocked is read but not reset here, so the activity's field stays true after
                // "lock" is stored as false.
                if(activity.proLocked){
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            }else if (activity.pendingAction ==3){
                SharedPreferences.Editor editor = activity.dietPrefs.edit();
                // putString with a null value removes the key. If dietitianInfo is null, the
                // read-back on the next lines returns the default " ", so dietitianInfo becomes "
                // ".
                editor.putString("dietitian", activity.dietitianInfo);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply updates the in-memory preferences at once, so this read sees the value
                // just stored, even before it reaches disk.
                activity.dietitianInfo =
                        activity.dietPrefs.getString("dietitian"," ");
                activity.myPrefs.getString("info"," ");
            }
            else if (activity.pendingAction == 4) {
                // Opens the "sampleuser" file with mode 0 (MODE_PRIVATE) and stores empty strings
                // under "diet.chart" and "info1".
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.myPrefs.getString("diet.chart","");
                activity.myPrefs.getString("info1","");
            }
            }
    }
}
