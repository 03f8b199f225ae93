/*
 * Acts as the setup callback for asthma2. When field a of the result is 0, a builds a request of
 * type "inapp" over four product ids and passes it to the activity's billingClient.d together with
 * a ProductsLoadedHandler for the reply. Any other value is ignored, and b has an empty body.
 */
package app.purchase.ui3;

import com.example.barun.babyappalinone.Asthma.asthma2;

import java.util.ArrayList;
import app.util.AppUtils;

public class InAppQueryCallback implements c.a.a.a.c_2 {

   public final asthma2 activity;

   @Override
   public void b() {

   }
   // Once billing is set up, queries the in-app products and binds the purchase buttons
   @Override
   public void a(c.a.a.a.e responseCode) {
      if(responseCode.a==0) {
         // Keep this order, because the reply's list is indexed by position when buttons are
         // bound.
         ArrayList<String> productIds = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
         ArrayList<String> skuList = new ArrayList<>(productIds);
         c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
         skuDetailsParams.a = "inapp";
         skuDetailsParams.b = skuList;
         activity.billingClient.d(skuDetailsParams, new ProductsLoadedHandler(activity));
      }
   }
   public InAppQueryCallback(asthma2 activity) {
      this.activity = activity;
   }
}
