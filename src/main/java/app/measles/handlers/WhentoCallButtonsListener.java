/*
 * Callback that wires the whentocallthedoctor purchase buttons once result.a is 0 and a non-null
 * product list arrives. Each handler first stores a pendingAction code on the activity, then
 * builds parameters from one list entry and passes them, with the activity, to billingClient.b.
 * The ad layouts use code 2 and entry 2, unlock-pro uses code 1 and entry 3, order uses code 3 and
 * entry 0, and consult uses code 3 and entry 1. WhentoCallResultListener reads the same field
 * afterwards. The entries match the id order in WhentoCallSkuCallback: 0 "diet.chart", 1
 * "dietitian.consultation", 2 "stop.ads", 3 "unlock.pro".
 */
package app.measles.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Measels.whentocallthedoctor;

import java.util.List;

public class WhentoCallButtonsListener implements c.a.a.a.l {
   public final whentocallthedoctor activity;

   public WhentoCallButtonsListener(whentocallthedoctor act) {
      this.activity = act;
   }

   /**
    * Inside the anonymous handlers, activity resolves to this listener's field. Each click
    * therefore acts on the activity given to the constructor and on this call's skuDetails.
    */
   @Override
   public void a(c.a.a.a.e result, final List<c.a.a.a.j> skuDetails) {
      // Any other outcome leaves all eight buttons with their earlier listeners.
      if (result.a == 0 && skuDetails != null) {
         activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                  // The code is stored before the call, so it is already 2 if the following lines
                  // throw; the empty catch then swallows the error, including a list too short for
                  // index 2.
                  activity.pendingAction = 2;
                  c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                  flowBuilder.b(skuDetails.get(2));
                  c.a.a.a.d flowParams = flowBuilder.a();
                  activity.billingClient.b(activity, flowParams);
               } catch (Exception e) {

               }
            }
         });
         // Second ad layout, identical to the first.
         activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                  activity.pendingAction = 2;
                  c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                  flowBuilder.b(skuDetails.get(2));
                  c.a.a.a.d flowParams = flowBuilder.a();
                  activity.billingClient.b(activity, flowParams);
               } catch (Exception e) {

               }
            }
         });
         // The same lockEnabled flag also decides the result listener's "lock" write. While it is
         // true, a click starts a purchase; otherwise the click opens AllProfeatures.
         activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (activity.lockEnabled) {
                  try {
                     activity.pendingAction = 1;
                     c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                     // Only IllegalStateException is caught, and it shows a toast asking for an
                     // account. Other exceptions, such as an index beyond a short list, propagate
                     // out of onClick.
                     flowBuilder.b(skuDetails.get(3));
                     c.a.a.a.d flowParams = flowBuilder.a();
                     activity.billingClient.b(activity, flowParams);
                  } catch (IllegalStateException e) {
                     e.printStackTrace();
                     Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                  }

               } else if (!activity.lockEnabled) {
                  Intent j = new Intent(activity, AllProfeatures.class);
                  activity.startActivity(j);
               }

            }
         });
         // Twin of unlockProButton, so edits should go to both.
         activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (activity.lockEnabled) {
                  try {
                     activity.pendingAction = 1;
                     c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                     flowBuilder.b(skuDetails.get(3));
                     c.a.a.a.d flowParams = flowBuilder.a();
                     activity.billingClient.b(activity, flowParams);
                  } catch (IllegalStateException e) {
                     e.printStackTrace();
                     Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                  }

               } else if (!activity.lockEnabled) {
                  Intent j = new Intent(activity, AllProfeatures.class);
                  activity.startActivity(j);
               }

            }
         });

         // Ordering and consulting share code 3, so WhentoCallResultListener stores the same
         // order-number entries after either purchase.
         activity.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                  activity.pendingAction = 3;
                  c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                  flowBuilder.b(skuDetails.get(0));
                  c.a.a.a.d flowParams = flowBuilder.a();
                  activity.billingClient.b(activity, flowParams);
               } catch (Exception e) {
               }
            }
         });

         activity.orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                  activity.pendingAction = 3;
                  c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                  flowBuilder.b(skuDetails.get(0));
                  c.a.a.a.d flowParams = flowBuilder.a();
                  activity.billingClient.b(activity, flowParams);
               } catch (Exception e) {
               }
            }
         });

         // Consult buttons use entry 1 and, like order, swallow every exception.
         activity.consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                  activity.pendingAction = 3;
                  c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                  flowBuilder.b(skuDetails.get(1));
                  c.a.a.a.d flowParams = flowBuilder.a();
                  activity.billingClient.b(activity, flowParams);
               } catch (Exception e) {
               }
            }
         });

         activity.consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                  activity.pendingAction = 3;
                  c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                  flowBuilder.b(skuDetails.get(1));
                  c.a.a.a.d flowParams = flowBuilder.a();
                  activity.billingClient.b(activity, flowParams);
               } catch (Exception e) {
               }
            }
         });
      }
   }
}
