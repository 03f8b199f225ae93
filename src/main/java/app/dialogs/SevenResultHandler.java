/*
 * Method a logs field b of the response under "ContentValues". Only when field a is 0 does it act
 * on activity.userAction as set by SevenPurchaseListener. Code 2 stores false under "check" in
 * boolPrefs if checkPayment is true, and code 1 stores false under "lock" in proPrefs if check is
 * true. Code 3 saves orderNumber and a fixed notice, and code 4 blanks two "sampleuser" entries.
 */
package app.dialogs;

import android.util.Log;

import com.example.barun.babyappalinone.ChildObesity.SevenActivity;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class SevenResultHandler implements g {

    public final SevenActivity activity;
    public SevenResultHandler(SevenActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(e responseCode, String outToken) {
        Log.i("ContentValues", responseCode.b);
        if (responseCode.a == 0) {
            if (activity.userAction == 2) {
                if(activity.checkPayment){
                    AppUtils.saveBoolean(activity.boolPrefs, "check", false);}
            }
            else if (activity.userAction == 1) {
                if(activity.check){
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);}
            }
            else if (activity.userAction == 3) {
                // Saves orderNumber under "dietitian" through orderPrefs' editor, then reloads it
                // from there with a single-space default.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian",activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                String message = activity.myPrefs.getString("info", " ");
            }

            else if (activity.userAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietChartNumber = activity.myPrefs.getString("diet.chart", "");
                String dietChartInfo = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
