/*
 * Handles a consume reply for the rsv screen by logging billingResult.b and, when billingResult.a
 * is 0, acting on screen.pendingAction as set by ActivityPlanListener's handlers: 2 passes "check"
 * and false to AppUtils.saveBoolean with screen.payment, 1 does the same for "lock" with pro_pref,
 * 3 passes the dietitian value and an info text to AppUtils.putStrings with an orderPrefs editor,
 * 4 passes empty strings for the "sampleuser" preferences, and any other value changes nothing.
 */
package app.billing.ui2;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.example.barun.babyappalinone.RSV.rsv;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;
import app.util.AppUtils;

public class LegacyPurchaseStateHandler implements ConsumeResponseListener {

    public final rsv screen ;

    public LegacyPurchaseStateHandler(rsv screen) {
        this.screen=screen ;
    }
    @Override
    public void a(BillingResult billingResult, String purchaseToken) {
        Log.i(TAG, billingResult.b);
        if(billingResult.a==0){
            if(screen.pendingAction==2){
                // false is passed only while screen.check is true; a false flag is left untouched.
                if(screen.check){
                    AppUtils.saveBoolean(screen.payment, "check", false);
                }
            }
            else if(screen.pendingAction==1){
                if(screen.lock){
                    AppUtils.saveBoolean(screen.pro_pref, "lock", false);
                }
            }
            else  if(screen.pendingAction==3){
                AppUtils.putStrings(screen.orderPrefs.edit(), "dietitian", this.screen.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads the stored dietitian value back into the field; a missing key reads as one
                // space.
                this.screen.dietitian = screen.orderPrefs.getString("dietitian", " ");
                this.screen.MyPref.getString("info", " ");

            }
            else if(screen.pendingAction==4){
                AppUtils.putStrings(screen.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                this.screen.MyPref.getString("diet.chart", "");
                this.screen.MyPref.getString("info1","");


            }}

    }
}
