/*
 * Once product details arrive for SevenActivity, wires eight buttons so each click starts a
 * purchase of one skuDetailsList entry. Each handler stores a number in activity.pendingAction and
 * builds a d through d.a_2 from the chosen entry. It then passes the activity and that d to
 * billingClient.b. The two unlock buttons start a purchase only while activity.locked is true, and
 * otherwise open AllProfeatures. Buttons come in pairs with identical handlers.
 */
package app.ui.listeners4;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cavity.SevenActivity;
import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import java.util.List;

public class SevenPurchaseButtonsListener implements l
{
    public final SevenActivity activity;

    public SevenPurchaseButtonsListener(SevenActivity sevenActivity) {
        activity=sevenActivity;
    }

    @Override
    public void a(final e billingResult, final List<j> skuDetailsList) {
        // If billingResult.a is not 0 or the list is null, no listener is set, and the buttons
        // keep whatever handlers they already had.
        if (billingResult.a == 0 && skuDetailsList != null) {

           // top_ads and bot_ads both buy entry 2, the position "stop.ads" holds in the id list
           // SevenInAppQueryListener queried.
           activity.top_ads.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(final View view) {
                   // Any exception is caught and dropped, including IndexOutOfBoundsException when
                   // the list has fewer than three entries. In that case the click shows nothing,
                   // yet pendingAction already holds 2.
                   try {
                       // pendingAction is written before billingClient.b is called. This listener
                       // writes 2 for ads, 1 for unlock and 3 for both order and consult, so 3
                       // alone does not tell those two apart.
                       activity.pendingAction = 2;

                       final d.a_2 builder = new d.a_2();
                       builder.b(skuDetailsList.get(2));
                       final d build = builder.a();
                       activity.billingClient.b(activity, build);
                   }
                   catch (final Exception ex) {}
               }
           });

           // Same handler as top_ads; a change to one must be repeated here.
           activity.bot_ads.setOnClickListener(new View.OnClickListener() {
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

           activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(final View view) {
                   // locked is read at click time, not when the listener is attached, so later
                   // changes to it take effect without rewiring.
                   if (activity.locked) {
                       try {
                           activity.pendingAction = 1;

                           final d.a_2 builder = new d.a_2();
                           // Index 3 is where "unlock.pro" sits in the queried id list.
                           builder.b(skuDetailsList.get(3));
                           final d build = builder.a();
                           activity.billingClient.b(activity, build);
                       }
                       catch (final IllegalStateException ex2) {
                           // Only IllegalStateException is caught. It prints its trace and a toast
                           // asks the user to add a Google account, while other exceptions leave
                           // this handler uncaught.
                           ex2.printStackTrace();
                           Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                       }
                   }
                   else if (!activity.locked) {
                       // When locked is false, the button opens AllProfeatures instead of starting
                       // a purchase.
                       final Intent intent = new Intent(activity, AllProfeatures.class);

                       activity.startActivity(intent);
                   }
               }
           });

           // unlockProButtonAlt repeats unlockProButton's handler exactly, including the locked
           // check and the toast on IllegalStateException.
           activity.unlockProButtonAlt.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(final View view) {
                   if (activity.locked) {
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
                   else if (!activity.locked) {
                       final Intent intent = new Intent(activity, AllProfeatures.class);

                       activity.startActivity(intent);
                   }
               }
           });

           // orderButton buys entry 0, where "diet.chart" sits in the queried id list, and sets
           // pendingAction to 3.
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

           // orderButtonAlt duplicates orderButton: entry 0, pendingAction 3, and exceptions
           // dropped silently.
           activity.orderButtonAlt.setOnClickListener(new View.OnClickListener() {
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

           // consultButton buys entry 1, "dietitian.consultation" in the queried list, yet also
           // sets 3, the same value the order buttons use.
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

           // consultButtonAlt duplicates consultButton with entry 1 and pendingAction 3.
           activity.consultButtonAlt.setOnClickListener(new View.OnClickListener() {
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
