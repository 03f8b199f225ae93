/*
 * Logs field b of the reported result for asthma1. Then, only when field a is 0, it branches on
 * the activity's pendingAction to decide which stored value to change. The button listeners in
 * PurchaseButtonsBinder set that pendingAction.
 */
package app.purchase.ui3;

import android.util.Log;

import com.example.barun.babyappalinone.Asthma.asthma1;
import app.util.AppUtils;

public class PurchaseStateListener2 implements c.a.a.a.g   {
   public final asthma1 activity;

      @Override
      public void a(c.a.a.a.e billingResult, String purchaseToken) {
         Log.i("ContentValues", billingResult.b);
         if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
               // false is written only while the in-memory flag is still true, and the flag field
               // itself is left as it is.
               if (activity.paymentChecked) {
                  AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
               }
            } else if (activity.pendingAction == 1) {
               if (activity.proLocked) {
                  AppUtils.saveBoolean(activity.proPrefs, "lock", false);
               }
            } else if (activity.pendingAction == 3) {
               // dietitianInfo is handed to the helper and then read back, with a single space as
               // the default when the key is missing.
               AppUtils.putStrings(activity.dietitianPrefs.edit(), "dietitian",activity.dietitianInfo, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
               activity.dietitianInfo = activity.dietitianPrefs.getString("dietitian", " ");
               activity.myPrefs.getString("info", " ");
            }else if(activity.pendingAction==4){
               AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
               activity.myPrefs.getString("diet.chart","");
               activity.myPrefs.getString("info1","");
            }
         }

      }


   public PurchaseStateListener2(asthma1 activity) {
      this.activity = activity;
   }
}
