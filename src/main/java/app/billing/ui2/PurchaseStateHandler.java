/*
 * Handles a consume reply for the rsv4 screen by logging billingResult.b and, when billingResult.a
 * is 0, acting on screen.pendingAction as set by BillingPlanListener's handlers: 2 passes "check"
 * and false to AppUtils.saveBoolean with paymentPrefs, 1 does the same for "lock" with proPrefs, 3
 * passes the dietitian id and an info text to AppUtils.putStrings with a dietPrefs editor, 4
 * passes empty strings for the "sampleuser" preferences; other values change nothing.
 */
package app.billing.ui2;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.example.barun.babyappalinone.RSV.rsv4;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;
import app.util.AppUtils;

public class PurchaseStateHandler implements ConsumeResponseListener {

    public final rsv4 screen;


    public PurchaseStateHandler(rsv4 screen ) {
        this.screen = screen;
    }
    @Override
    public void a(BillingResult billingResult, String purchaseToken) {
        Log.i(TAG, billingResult.b);
        if(billingResult.a==0){
            if(screen.pendingAction==2){
                // false is passed only while paymentChecked is true; otherwise nothing is written.
                if(screen.paymentChecked){
                    AppUtils.saveBoolean(screen.paymentPrefs, "check", false);
                }
            }
            else if(screen.pendingAction==1){
                if(screen.proLocked){
                    AppUtils.saveBoolean(screen.proPrefs, "lock", false);
                }
            }
            else  if(screen.pendingAction==3){
                AppUtils.putStrings(screen.dietPrefs.edit(), "dietitian", this.screen.dietitianId, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // A missing "dietitian" key reads back as a single space.
                this.screen.dietitianId = screen.dietPrefs.getString("dietitian", " ");
                this.screen.myPrefs.getString("info", " ");

            }
            else if(screen.pendingAction==4){
                AppUtils.putStrings(screen.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                this.screen.myPrefs.getString("diet.chart", "");
                this.screen.myPrefs.getString("info1","");


            }}

    }
}
