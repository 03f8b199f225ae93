/*
 * Handles the a callback of c.a.a.a.g for the diarrhea symptoms screen: it logs the result's b
 * field under the tag "ContentValues" and, when field a is 0, updates preferences according to the
 * pendingAction that ButtonsListener set before starting the flow.
 */
package app.diet.listeners5;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Diarrhea.Symptoms_of_diarrhea;
import app.util.AppUtils;

public class ResponseListener implements c.a.a.a.g{
    public final Symptoms_of_diarrhea symptomsScreen;

    public ResponseListener(Symptoms_of_diarrhea symptomsScreen){
        this.symptomsScreen = symptomsScreen;
    }

    @Override
    public void a(c.a.a.a.e p1, String consume) {
        Log.i("ContentValues",p1.b);
        if(p1.a == 0){
            // pendingAction tells which purchase flow was started
            if(symptomsScreen.pendingAction ==2) {
                // For the crossAds flow, "check" in paymentPrefs becomes false, but only while
                // paid is true.
                if (symptomsScreen.paid) {
                    AppUtils.saveBoolean(symptomsScreen.paymentPrefs, "check", false);
                }
            }else if(symptomsScreen.pendingAction ==1) {
                // For the unlock flow, "lock" in proPrefs becomes false while Locked is true.
                if (symptomsScreen.Locked) {
                    AppUtils.saveBoolean(symptomsScreen.proPrefs, "lock", false);
                }
            }
            else if(symptomsScreen.pendingAction ==3){
                SharedPreferences.Editor e1 = symptomsScreen.infoPrefs.edit();
                // The current dietitian field and a fixed instruction go to AppUtils.putStrings
                // under "dietitian" and "info"; the field is then reread with " " as the default.
                AppUtils.putStrings(e1, "dietitian", symptomsScreen.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                symptomsScreen.dietitian = symptomsScreen.infoPrefs.getString("dietitian", " ");
                String body = symptomsScreen.myPrefs.getString("info" , " ");

            }else if(symptomsScreen.pendingAction ==4){
                AppUtils.putStrings(symptomsScreen.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String email = symptomsScreen.myPrefs.getString("diet.chart", "");
                String body = symptomsScreen.myPrefs.getString("info1", "");
            }
        }
    }
}
