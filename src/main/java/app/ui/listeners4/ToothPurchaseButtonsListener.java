/*
 * After product details load for ToothExtraction, gives eight views click handlers that each buy
 * one skuDetailsList entry. A handler records a number in activity.pendingAction, builds a d via
 * d.a_2 from the chosen entry and calls billingClient.b with the activity.
 * ToothOrderStatusListener later reads pendingAction to choose its preference write. The two
 * unlock buttons buy only while proLocked is true and otherwise open AllProfeatures. Views are
 * wired in pairs with identical handlers.
 */
package app.ui.listeners4;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cavity.ToothExtraction;
import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import java.util.List;

public class ToothPurchaseButtonsListener implements l
{
    public final ToothExtraction activity;

    public ToothPurchaseButtonsListener(ToothExtraction activity) {
        this.activity = activity;
    }

    @Override
    public void a(final e billingResult, final List<j> skuDetailsList) {
        // Nothing is wired unless billingResult.a is 0 and the list is non-null, so an
        // unsuccessful result leaves earlier handlers in place.
        if (billingResult.a == 0 && skuDetailsList != null) {

           // adsCrossLayout1 and adsCrossLayout2 buy entry 2, where "stop.ads" sits in the id list
           // ToothInAppQueryListener queried.
           activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener(){
               @Override
               public void onClick(final View view) {
                   // Every exception is swallowed, so a list shorter than three entries makes the
                   // click do nothing visible while pendingAction is already 2.
                   try {
                       // Value 2 sends ToothOrderStatusListener to its paymentPrefs branch once
                       // the callback reports billingResult.a as 0.
                       activity.pendingAction = 2;

                       final d.a_2 builder = new d.a_2();
                       builder.b(skuDetailsList.get(2));
                       final d build = builder.a();
                       activity.billingClient.b(activity, build);
                   }
                   catch (final Exception ex) {}
               }
           });
           // Same handler as adsCrossLayout1; keep the two in step when changing either.
           activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(final View view) {
                   try {
                       activity.pendingAction = 2;

                       final d.a_2 builder = new d.a_2();
                       builder.b(skuDetailsList.get(2));
                       final d build = builder.a();
                       activity.billingClient.b(activity, build);
                   }
                   catch (final Exception ex) {}
               }
           });

           activity.unlockProButton.setOnClickListener(
                   new View.OnClickListener() {
                       @Override
                       public void onClick(final View view) {
                           // proLocked is checked at click time, so a change to it affects the
                           // next click without rewiring.
                           if (activity.proLocked) {
                               try {
                                   // Value 1 routes the later callback to the proPrefs "lock"
                                   // branch.
                                   activity.pendingAction = 1;

                                   final d.a_2 builder = new d.a_2();
                                   // Index 3 is the position of "unlock.pro" in the queried id
                                   // list.
                                   builder.b(skuDetailsList.get(3));
                                   final d build = builder.a();
                                   activity.billingClient.b(activity, build);
                               }
                               catch (final IllegalStateException ex2) {
                                   // Only IllegalStateException is caught: it prints its trace and
                                   // a toast asks for a Google account. Other exceptions pass out
                                   // of onClick.
                                   ex2.printStackTrace();
                                   Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                               }
                           }
                           else if (!activity.proLocked) {
                               // With proLocked false, the click opens AllProfeatures instead of
                               // starting a purchase.
                               final Intent intent = new Intent(activity, AllProfeatures.class);

                               activity.startActivity(intent);
                           }
                       }
                   });

           // unlockProButton2 is an exact copy of unlockProButton's handler.
           activity.unlockProButton2.setOnClickListener(
                   new View.OnClickListener() {
                       @Override
                       public void onClick(final View view) {
                           if (activity.proLocked) {
                               try {
                                   activity.pendingAction = 1;

                                   final d.a_2 builder = new d.a_2();
                                   builder.b(skuDetailsList.get(3));
                                   final d build = builder.a();
                                   activity.billingClient.b(activity, build);
                               }
                               catch (final IllegalStateException ex2) {
                                   ex2.printStackTrace();
                                   Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                               }
                           }
                           else if (!activity.proLocked) {
                               final Intent intent = new Intent(activity, AllProfeatures.class);

                               activity.startActivity(intent);
                           }
                       }
                   });

           // orderButton buys entry 0, "diet.chart" in the queried list, and sets 3, which routes
           // the callback to the orderPrefs "dietitian" and "info" write.
           activity.orderButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(final View view) {
                   try {
                       activity.pendingAction = 3;

                       final d.a_2 builder = new d.a_2();
                       builder.b(skuDetailsList.get(0));
                       final d build = builder.a();
                       activity.billingClient.b(activity, build);
                   }
                   catch (final Exception ex) {}
               }
           });

           // orderButton2 mirrors orderButton: entry 0 and pendingAction 3.
           activity.orderButton2.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(final View view) {
                   try {
                       activity.pendingAction = 3;

                       final d.a_2 builder = new d.a_2();
                       builder.b(skuDetailsList.get(0));
                       final d build = builder.a();
                       activity.billingClient.b(activity, build);
                   }
                   catch (final Exception ex) {}
               }
           });

           // consultButton buys entry 1, "dietitian.consultation" in the queried list, and also
           // sets 3. The callback therefore handles orders and consultations the same way.
           activity.consultButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(final View view) {
                   try {
                       activity.pendingAction = 3;

                       final d.a_2 builder = new d.a_2();
                       builder.b(skuDetailsList.get(1));
                       final d build = builder.a();
                       activity.billingClient.b(activity, build);
                   }
                   catch (final Exception ex) {}
               }
           });

           // consultButton2 mirrors consultButton: entry 1 and pendingAction 3.
           activity.consultButton2.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(final View view) {
                   try {
                       activity.pendingAction = 3;

                       final d.a_2 builder = new d.a_2();
                       builder.b(skuDetailsList.get(1));
                       final d build = builder.a();
                       activity.billingClient.b(activity, build);
                   }
                   catch (final Exception ex) {}
               }
           });
        }
    }

}
