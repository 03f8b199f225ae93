/*
 * Handles a purchase update for the SignsandSymptoms screen. It logs field b of the result and,
 * only when field a is 0, acts on the activity's pendingAction, which SignsSkuDetailsListener's
 * handlers set. Code 2 clears "check" in paymentPrefs while paymentCheck is true, and code 1
 * clears "lock" in proPrefs while locked is true. Code 3 saves the dietitian name and an
 * instruction text in dietPrefs, and code 4 writes empty strings for two keys in "sampleuser".
 * Other codes write nothing.
 */
package app.dialog.action;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.AnorexiaNervosa.SignsandSymptoms;

public class SignsPurchaseUpdateListener implements c.a.a.a.g {

    /**
     * Screen whose flags, pendingAction and preferences this listener reads and writes.
     */
    public final SignsandSymptoms signsActivity;

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {

        // Logged under the "ContentValues" tag ahead of the check, so every result is logged.
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a == 0) {

            if (signsActivity.pendingAction == 2) {
                // Writes only while paymentCheck is true, and leaves that field unchanged.
                if (signsActivity.paymentCheck) {
                    SharedPreferences.Editor paymentEditor = signsActivity.paymentPrefs.edit();
                    paymentEditor.putBoolean("check", false);
                    paymentEditor.apply();
                }
            } else if (signsActivity.pendingAction == 1) {
                // Writes only while locked is true; the field itself is not changed here.
                if (signsActivity.locked) {
                    SharedPreferences.Editor proEditor = signsActivity.proPrefs.edit();
                    proEditor.putBoolean("lock", false);
                    proEditor.apply();
                }
            } else if (signsActivity.pendingAction == 3) {
                SharedPreferences.Editor dietEditor = signsActivity.dietPrefs.edit();
                // A null dietitian makes putString remove the key rather than store a value.
                dietEditor.putString("dietitian", signsActivity.dietitian);
                dietEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietEditor.apply();
                // apply() already updated the in-memory preferences, so this returns the value
                // just written, or " " if the key was removed.
                signsActivity.dietitian = signsActivity.dietPrefs.getString("dietitian", " ");
                String orderNumber = signsActivity.myPrefs.getString("info", " "); //key,default value
            } else if (signsActivity.pendingAction == 4) {
                // Mode 0 is MODE_PRIVATE. Empty strings are written, so the keys remain present
                // with blank values.
                SharedPreferences.Editor chartEditor = signsActivity.getSharedPreferences("sampleuser", 0).edit();
                chartEditor.putString("diet.chart", "");
                chartEditor.putString("info1", "");
                chartEditor.apply();
                String MyPrefs = signsActivity.myPrefs.getString("diet.chart", ""); //key,default value
                String MyPrefs2 = signsActivity.myPrefs.getString("info1", ""); //key,default value
            }
        }

    }

    public SignsPurchaseUpdateListener(SignsandSymptoms signsactivity) {
        this.signsActivity = signsactivity;
    }

}
