/*
 * Handles the a callback of c.a.a.a.g for the When_to_call_doctor screen: it logs the result's b
 * field under the tag "ContentValues" and, when field a is 0, updates preferences according to the
 * actionType that ProductDetailsListener set before starting the flow.
 */
package app.diet.listeners5;

import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.example.barun.babyappalinone.Diarrhea.When_to_call_doctor;
import app.util.AppUtils;

public class ResponseLogListener implements  c.a.a.a.g{
    public final When_to_call_doctor doctorScreen;

    public ResponseLogListener(When_to_call_doctor doctorScreen){
        this.doctorScreen = doctorScreen;
    }

    @Override
    public void a(c.a.a.a.e p1, String consume) {
        Log.i("ContentValues",p1.b);
        if(p1.a == 0){
            // actionType tells which purchase flow was started
            if(doctorScreen.actionType ==2) {
                // For the ad-cross flow, "check" in paymentPrefs becomes false, but only while
                // paymentChecked is true.
                if (doctorScreen.paymentChecked) {
                    AppUtils.saveBoolean(doctorScreen.paymentPrefs, "check", false);
                }
            }else if(doctorScreen.actionType ==1) {
                // For the unlock flow, "lock" in proPrefs becomes false while proLocked is true.
                if (doctorScreen.proLocked) {
                    AppUtils.saveBoolean(doctorScreen.proPrefs, "lock", false);
                }
            }else if(doctorScreen.actionType ==3){
                Editor e1 = doctorScreen.dietInfoPrefs.edit();
                // The current dietitianNumber and a fixed instruction go to AppUtils.putStrings
                // under "dietitian" and "info"; the field is then reread with " " as the default.
                AppUtils.putStrings(e1, "dietitian", doctorScreen.dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                doctorScreen.dietitianNumber = doctorScreen.dietInfoPrefs.getString("dietitian", " ");
                String body = doctorScreen.myPrefs.getString("info" , " ");

            }else if(doctorScreen.actionType ==4){
                AppUtils.putStrings(doctorScreen.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String email = doctorScreen.myPrefs.getString("diet.chart", "");
                String body = doctorScreen.myPrefs.getString("info1", "");
            }
        }
    }
}
