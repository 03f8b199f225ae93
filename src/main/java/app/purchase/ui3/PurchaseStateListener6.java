/*
 * Logs field b of the result on asthma6. When field a is 0, it picks the preference to change from
 * the activity's pendingAction, which the listeners in PurchaseButtonsBinder6 set before each
 * call.
 */
package app.purchase.ui3;

import android.util.Log;

import com.example.barun.babyappalinone.Asthma.asthma6;
import app.util.AppUtils;

public class PurchaseStateListener6 implements c.a.a.a.g   {
   public final asthma6 activity;

      @Override
      public void a(c.a.a.a.e billingResult, String purchaseToken) {
         Log.i("ContentValues", billingResult.b);
         if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
               // The stored flag is set to false only if the in-memory copy is still true, and
               // that copy is not updated here.
               if (activity.paymentChecked) {
                  AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
               }
            } else if (activity.pendingAction == 1) {
               if (activity.proLocked) {
                  AppUtils.saveBoolean(activity.proPrefs, "lock", false);
               }
            } else if (activity.pendingAction == 3) {
               // dietitianOrder goes to the helper and is then reloaded from orderPrefs, with " "
               // returned when "dietitian" is absent.
               AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian",activity.dietitianOrder, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
               activity.dietitianOrder = activity.orderPrefs.getString("dietitian", " ");
               activity.myPrefs.getString("info", " ");
            }else if(activity.pendingAction==4){
               AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
               activity.myPrefs.getString("diet.chart","");
               activity.myPrefs.getString("info1","");
            }
         }

      }


   public PurchaseStateListener6(asthma6 activity) {
      this.activity = activity;
   }
}
