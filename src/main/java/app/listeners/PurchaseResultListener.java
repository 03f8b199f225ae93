/*
 * Reacts to the c.a.a.a.g callback for babyacnye. It logs the result's b string. When the result's
 * a field is 0, it updates the preferences picked by activity.selectedOption, the code
 * ProductButtonsListener sets before each billingClient.b call.
 */
package app.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.BabyRashes.babyacnye;

import app.util.AppUtils;

public class PurchaseResultListener implements c.a.a.a.g {
    public final babyacnye activity;

    public PurchaseResultListener(babyacnye activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues",billingResult.b);
        if(billingResult.a==0) {
            // Code 2 stores false for "check" only while paymentVerified is true; code 1 does the
            // same for "lock" while proUnlocked is true.
            if (activity.selectedOption==2){
                if(activity.paymentVerified){
                    AppUtils.saveBoolean(activity.paymentPrefs,"check",false);
                }
            }else if(activity.selectedOption==1){
                if(activity.proUnlocked){
                    AppUtils.saveBoolean(activity.proPrefs,"lock",false);
                }
            }
            else if(activity.selectedOption==3){
                // Code 3, set by both the order and consult buttons, saves dietitianNumber and an
                // instruction text, then reads "dietitian" back with a one-space default.
                AppUtils.putStrings(activity.dietPrefs.edit(),"dietitian",activity.dietitianNumber, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianNumber=activity.dietPrefs.getString("dietitian"," ");
                String orderStatus=activity.myPrefs.getString("info"," ");
            }
            else if(activity.selectedOption==4){
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String getProfileNumber=activity.myPrefs.getString("diet.chart","");
                String orderStatus=activity.myPrefs.getString("info1","");
            }
        }
    }
}
