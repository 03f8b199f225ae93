/*
 * Callback that logs responseCode.b and, only when responseCode.a is 0, updates stored preferences
 * according to activity.pendingAction, the field SkuDetailsListenerB sets before starting each
 * purchase. Types 1 and 2 clear a stored boolean flag, 3 stores orderNumber with an instruction
 * text, and 4 blanks two entries in the sampleuser file.
 */
package app.diet.listeners4;

import android.util.Log;

import com.example.barun.babyappalinone.Pnemonia.pnemonia2;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class PurchaseResponseHandlerB implements g {
    public final pnemonia2 activity;

    public PurchaseResponseHandlerB(pnemonia2 activity) {
        this.activity = activity;
    }



    @Override
    public void a(e responseCode, String outToken) {
        Log.i("ContentValues", responseCode.b);
        if (responseCode.a ==  0 ) {

            // Handle the success of the consume operation.

            if(activity.pendingAction ==2)
            {
                // Writes only when paymentChecked is true: "check" becomes false in paymentPrefs,
                // while the paymentChecked field itself keeps its value.
                if(activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            }
            else if(activity.pendingAction ==1)
            {
                // Writes only when locked is true: "lock" becomes false in proPrefs, while
                // activity.locked itself is not changed here.
                if(activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }
            else if(activity.pendingAction ==3)
            {
                // Stores activity.orderNumber under "dietitian" and a fixed instruction under
                // "info", then reloads orderNumber from orderPrefs, getting a single space if the
                // key is absent.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber=activity.orderPrefs.getString("dietitian"," ");
                String info=activity.myPrefs.getString("info"," ");
            }
            else if(activity.pendingAction ==4)
            {
                // Mode 0 equals MODE_PRIVATE, and both "diet.chart" and "info1" are set to empty
                // strings in the sampleuser file.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String number=activity.myPrefs.getString("diet.chart","");
                String info1=activity.myPrefs.getString("info1","");
            }

        }
    }
}
