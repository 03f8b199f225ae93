/*
 * Binds the asthma6 purchase buttons after a reply, but only when field a is 0 and the list is
 * non-null. Each listener writes a pendingAction number, builds flow parameters from one list
 * entry, and hands them with the activity to billingClient.b. PurchaseStateListener6 reads that
 * pendingAction afterwards. Entries are matched by position to the ids that InAppQueryListener
 * queried.
 */
package app.purchase.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Asthma.asthma6;

import java.util.List;

public class PurchaseButtonsBinder6 implements c.a.a.a.l {

   public final asthma6 activity;

   // Binds the purchase buttons once the product details have arrived; the list indices follow the queried product ids
   @Override
   public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {
      // A failed or empty-handed reply leaves the buttons without listeners from this call.
      if (billingResult.a == 0 && skuDetails!=null) {

         // Every listener captures this list, and a later successful reply rebinds the buttons
         // with fresh listeners.
         activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                  // pendingAction is written before billingClient.b. Action 2 makes
                  // PurchaseStateListener6 save false under "check" if paymentChecked holds.
                  activity.pendingAction=2;
                  c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                  // Entry 2 is used here; an index out of range or any other exception is dropped
                  // by the empty catch.
                  flowBuilder.b(skuDetails.get(2));
                  c.a.a.a.d flowParams = flowBuilder.a();
                  activity.billingClient.b(activity, flowParams);
               }catch (Exception ex){}
            }
         });

         // The second ad layout copies the first, with entry 2 and action 2.
         activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                  activity.pendingAction=2;
                  c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                  flowBuilder.b(skuDetails.get(2));
                  c.a.a.a.d flowParams = flowBuilder.a();
                  activity.billingClient.b(activity, flowParams);
               }catch (Exception ex){}
            }
         });



         activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locked state buys entry 3 with action 1, which later clears "lock" in
                // proPrefs. The unlocked state goes straight to AllProfeatures.
                if(activity.proLocked) {
                    try {
                        activity.pendingAction = 1;
                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(3));
                        c.a.a.a.d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (IllegalStateException e) {
                             e.printStackTrace();
                             Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!activity.proLocked){
                    Intent proIntent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(proIntent);
                }

            }
        });
        // This second unlock button has the same behaviour as unlockProButton.
        activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activity.proLocked) {
                    try {
                        activity.pendingAction = 1;
                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(3));
                        c.a.a.a.d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!activity.proLocked){
                    Intent proIntent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(proIntent);
                }

            }
        });
        activity.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Under action 3, PurchaseStateListener6 passes dietitianOrder and a support
                    // message, keyed "dietitian" and "info", to AppUtils.putStrings on orderPrefs.
                    activity.pendingAction=3;
                    c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                    // Entry 0 is used here; with an empty list, get throws and the click silently
                    // does nothing.
                    flowBuilder.b(skuDetails.get(0));
                    c.a.a.a.d flowParams = flowBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                }catch (Exception ex){}

            }
        });
        // The second order button works the same as orderButton.
        activity.orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction=3;
                    c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                    flowBuilder.b(skuDetails.get(0));
                    c.a.a.a.d flowParams = flowBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                }catch (Exception ex){}

            }
        });
         // The consult buttons share action 3 with the order buttons and only pick entry 1
         // instead.
         activity.consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                  activity.pendingAction=3;
                  c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                  flowBuilder.b(skuDetails.get(1));
                  c.a.a.a.d flowParams = flowBuilder.a();
                  activity.billingClient.b(activity, flowParams);
               }catch (Exception ex){}
            }
         });

         // The second consult button is identical to consultButton.
         activity.consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                  activity.pendingAction=3;
                     c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                     flowBuilder.b(skuDetails.get(1));
                     c.a.a.a.d flowParams = flowBuilder.a();
                  activity.billingClient.b(activity, flowParams);
               }catch (Exception ex){}
            }
         });
      }
   }

   public PurchaseButtonsBinder6(asthma6 activity) {
      this.activity = activity;
   }
}
