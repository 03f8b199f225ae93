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
                AppUtils.putStrings(screen.dietitianPrefs.edit(), "dietitian", this.screen.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.screen.dietitianInfo = this.screen.menuPrefs.getString("dietitian", " ");
                this.screen.menuPrefs.getString("info", " ");

            }
            else if(screen.pendingAction==4){
                AppUtils.putStrings(screen.dietitianPrefs, "diet.chart", "", "info1", "");
                this.screen.menuPrefs.getString("diet.chart", "");
                this.screen.menuPrefs.getString("info1","");


            }}

    }
}
