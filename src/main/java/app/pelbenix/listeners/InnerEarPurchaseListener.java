/*
 * When the result's a field is 0 and the list is non-null, installs click handlers on eight views
 * of Activityinnerear. Each handler launches billingClient.b for one element of skuDetailsList.
 * Every handler writes activity.pendingAction before building a d through d.a_2, because
 * InnerEarResultCallback switches on that field: adsCross1 and adsCross2 set 2, the two unlock
 * buttons set 1, and the order and consult buttons set 3. The handlers capture the final list, so
 * a tap uses the list from the call that last installed them.
 */
package app.pelbenix.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.PelbeNix.Activityinnerear;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class InnerEarPurchaseListener implements l {
   public final Activityinnerear activity;

   public InnerEarPurchaseListener(Activityinnerear activity){
       this.activity = activity;
   }
   @Override
   public void a(e billingResult, final List<j> skuDetailsList) {
       // With a nonzero a or a null list no handler is installed, and the views keep their earlier
       // listeners.
       if (billingResult.a == 0
               && skuDetailsList != null) {
           // Process the result.
           activity.adsCross1.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Both ads-cross handlers use element 2. If the list has fewer than three
                   // elements, get throws, the empty catch swallows it, and no flow is launched.
                   try {
                       activity.pendingAction = 2;
                       // The builder receives the chosen element through b and yields a d through
                       // a. That d and the activity are then passed to billingClient.b.
                       d.a_2 flowParamsBuilder = new d.a_2();
                       flowParamsBuilder.b(skuDetailsList.get(2));
                       d flowParams = flowParamsBuilder.a();
                       activity.billingClient.b(activity, flowParams);
                   } catch (Exception e) {

                   }
               }
           });

           // Same as the adsCross1 handler: pendingAction 2 and element 2.
           activity.adsCross2.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   try {
                       activity.pendingAction = 2;
                       d.a_2 flowParamsBuilder = new d.a_2();
                       flowParamsBuilder.b(skuDetailsList.get(2));
                       d flowParams = flowParamsBuilder.a();
                       activity.billingClient.b(activity, flowParams);
                   } catch (Exception e) {

                   }
               }
           });

           activity.btnUnlockPro.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // proLocked is read on every tap. While it is true, the tap starts a flow for
                   // element 3 with pendingAction 1. When it is false, AllProfeatures is opened
                   // instead.
                   if(activity.proLocked) {
                       try {
                           activity.pendingAction = 1;
                           d.a_2 flowParamsBuilder = new d.a_2();
                           flowParamsBuilder.b(skuDetailsList.get(3));
                           d flowParams = flowParamsBuilder.a();
                           activity.billingClient.b(activity, flowParams);
                       } catch (IllegalStateException e) {
                           // Only IllegalStateException is handled in this branch; it is printed
                           // and reported with a toast asking the user to add an account.
                           e.printStackTrace();
                           Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                       }
                   }else if(!activity.proLocked){
                       Intent inititle = new Intent(activity,AllProfeatures.class);
                       activity.startActivity(inititle);
                   }
               }
           });

           // Same logic as btnUnlockPro, including the proLocked check at tap time and the
           // AllProfeatures fallback.
           activity.btnUnlockPro1.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(activity.proLocked) {
                       try {
                           activity.pendingAction = 1;
                           d.a_2 flowParamsBuilder = new d.a_2();
                           flowParamsBuilder.b(skuDetailsList.get(3));
                           d flowParams = flowParamsBuilder.a();
                           activity.billingClient.b(activity, flowParams);
                       } catch (IllegalStateException e) {
                           e.printStackTrace();
                           Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                       }
                   }else if(!activity.proLocked){
                       Intent inititle = new Intent(activity,AllProfeatures.class);
                       activity.startActivity(inititle);
                   }
               }
           });

           // Order buttons take element 0 and consult buttons take element 1, yet all four set
           // pendingAction 3, so InnerEarResultCallback handles them in one case.
           activity.btnOrder.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   try {
                       activity.pendingAction = 3;
                       d.a_2 flowParamsBuilder = new d.a_2();
                       flowParamsBuilder.b(skuDetailsList.get(0));
                       d flowParams = flowParamsBuilder.a();
                       activity.billingClient.b(activity, flowParams);
                   } catch (Exception e) {

                   }
               }
           });

           // Identical to the btnOrder handler: pendingAction 3, element 0, and exceptions are
           // swallowed.
           activity.btnOrder1.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   try {
                       activity.pendingAction = 3;
                       d.a_2 flowParamsBuilder = new d.a_2();
                       flowParamsBuilder.b(skuDetailsList.get(0));
                       d flowParams = flowParamsBuilder.a();
                       activity.billingClient.b(activity, flowParams);
                   } catch (Exception e) {

                   }
               }
           });

           activity.btnConsult.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   try {
                       activity.pendingAction = 3;
                       d.a_2 flowParamsBuilder = new d.a_2();
                       // Element 1 is used here. Since the order buttons also set 3, the result
                       // callback cannot tell which kind was bought.
                       flowParamsBuilder.b(skuDetailsList.get(1));
                       d flowParams = flowParamsBuilder.a();
                       activity.billingClient.b(activity, flowParams);
                   } catch (Exception e) {

                   }
               }
           });

           // Identical to the btnConsult handler: pendingAction 3 and element 1.
           activity.btnConsult1.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   try {
                       activity.pendingAction = 3;
                       d.a_2 flowParamsBuilder = new d.a_2();
                       flowParamsBuilder.b(skuDetailsList.get(1));
                       d flowParams = flowParamsBuilder.a();
                       activity.billingClient.b(activity, flowParams);
                   } catch (Exception e) {

                   }
               }
           });

       }
   }
}
