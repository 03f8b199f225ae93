/*
 * Logs the result's b text. When its a field is 0, it updates ThreeActivity's preferences by the
 * pending code that ThreeProductsListener stores before calling bc.b.
 */
package app.dialogs;

import android.util.Log;

import com.example.barun.babyappalinone.ChildObesity.ThreeActivity;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class ThreeActivityLogCallback implements g {

    public final ThreeActivity activity;

    public ThreeActivityLogCallback(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e responseCode, String outToken) {
        Log.i("ContentValues", responseCode.b);
        if (responseCode.a == 0) {
            // Code 2 clears "check" in payPrefs if checkPayment is set, and code 1 clears "lock"
            // in proPrefs if locked is set; codes outside 1 to 4 change nothing.
            if (activity.pending == 2) {
                if (activity.checkPayment) {
                    AppUtils.saveBoolean(activity.payPrefs, "check", false);
                }
            } else if (activity.pending == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pending == 3) {
                AppUtils.putStrings(activity.dietPmPrefs.edit(), "dietitian", activity.dietPmIdentity, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietPmIdentity is then reread from dietPmPrefs, with a single space as the
                // fallback when the key is absent.
                activity.dietPmIdentity = activity.dietPmPrefs.getString("dietitian", " ");
            } else if (activity.pending == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
            }
        }
    }
}
