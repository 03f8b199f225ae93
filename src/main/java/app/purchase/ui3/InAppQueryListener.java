/*
 * Serves as the setup callback for asthma6. When field a of the result is 0, a sends an "inapp"
 * request over four product ids to billingClient.d, and PurchaseButtonsBinder6 receives the reply.
 * Other values are ignored, and b does nothing.
 */
package app.purchase.ui3;

import com.example.barun.babyappalinone.Asthma.asthma6;

import java.util.ArrayList;
import app.util.AppUtils;

public class InAppQueryListener implements c.a.a.a.c_2 {

   public final asthma6 activity;

   @Override
   public void b() {

   }
   // Once billing is set up, queries the in-app products and binds the purchase buttons
   @Override
   public void a(c.a.a.a.e responseCode) {
      if(responseCode.a==0) {
         // The order of these ids sets which list index each purchase button later uses.
         ArrayList<String> productIds = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
         ArrayList<String> skuList = new ArrayList<>(productIds);
         c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
         skuDetailsParams.a = "inapp";
         skuDetailsParams.b = skuList;
         activity.billingClient.d(skuDetailsParams, new PurchaseButtonsBinder6(activity));
      }
   }
   public InAppQueryListener(asthma6 activity) {
      this.activity = activity;
   }
}
