/*
 * Receives the reply to the request made by Activity1BillingSetupListener. When field a is 0 and
 * the list is non-null, it installs click listeners on nine of the activity's buttons. Each
 * listener stores a code in activity.pendingAction, wraps one list entry in a c.a.a.a.d through
 * the a_2 builder, and calls billingClient.b with the activity. Activity1PurchaseStateListener
 * branches on the same codes, so each code goes with one product position: 2 with index 2, 1 with
 * index 3, and 3 with index 0 or 1. A second call replaces all nine listeners with ones bound to
 * the new list.
 */
package app.diet.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Lactose.Activity1;

import java.util.List;

public class Activity1ProductListener implements c.a.a.a.l {
    public final Activity1 activity;

    public Activity1ProductListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {

        // A non-zero a or a null list leaves every button with the listener it already had.
        if(billingResult.a == 0) {
            if (skuDetails != null) {

                // The three closeAd buttons share one action: code 2 and entry 2. Each listener
                // keeps the skuDetails list from this call.
                activity.closeAd1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If the list has fewer than three entries, get(2) throws. The catch then
                        // ends the click with no message, and pendingAction is already set to 2.
                        try {
                            // The code is stored before the flow is built, so it is already in
                            // place when billingClient.b runs.
                            activity.pendingAction = 2;
                            c.a.a.a.d flowParams;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(2));
                            flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception e){

                        }
                    }
                });

                // Same action as closeAd1: code 2, entry 2.
                activity.closeAd2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            activity.pendingAction = 2;
                            c.a.a.a.d flowParams;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(2));
                            flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception e){

                        }
                    }
                });

                // Same action as closeAd1: code 2, entry 2.
                activity.closeAd3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            activity.pendingAction = 2;
                            c.a.a.a.d flowParams;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(2));
                            flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception e){

                        }
                    }
                });

                // When locked is true, this starts the flow for entry 3 with code 1. When it is
                // false, it opens AllProfeatures instead.
                activity.unlockTopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity.locked) {
                            try {

                                activity.pendingAction = 1;
                                c.a.a.a.d flowParams;
                                c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                builder.b(skuDetails.get(3));
                                flowParams = builder.a();
                                activity.billingClient.b(activity, flowParams);

                            } catch (IllegalStateException e) {
                                // Only IllegalStateException is handled: it is printed, and a
                                // toast asks the user to add an account. Other exceptions are not
                                // caught in this listener.
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }

                        else if(!activity.locked){
                            // The else-if test is the negation of the if, so every unlocked click
                            // reaches this screen.
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                });

                // Same behaviour as unlockTopButton: entry 3 with code 1 while locked,
                // AllProfeatures otherwise.
                activity.unlockBottomButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity.locked) {
                            try {

                                activity.pendingAction = 1;
                                c.a.a.a.d flowParams;
                                c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                builder.b(skuDetails.get(3));
                                flowParams = builder.a();
                                activity.billingClient.b(activity, flowParams);

                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }

                        else if(!activity.locked){
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                });

                // Order buttons buy entry 0 and set code 3, which makes
                // Activity1PurchaseStateListener store dietitianOrder.
                activity.orderTopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            activity.pendingAction = 3;
                            c.a.a.a.d flowParams;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(0));
                            flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (Exception e){

                        }
                    }
                });

                // Same action as orderTopButton: code 3, entry 0.
                activity.orderBottomButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            activity.pendingAction = 3;
                            c.a.a.a.d flowParams;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(0));
                            flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (Exception e){

                        }
                    }
                });

                // Consult buttons buy entry 1 but set the same code 3 as the order buttons, so
                // both lead to the same branch in Activity1PurchaseStateListener.
                activity.consultTopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            activity.pendingAction = 3;
                            c.a.a.a.d flowParams;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(1));
                            flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (Exception e){

                        }
                    }
                });

                // Same action as consultTopButton: code 3, entry 1.
                activity.consultBottomButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            c.a.a.a.d flowParams;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(1));
                            flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (Exception e){

                        }
                    }
                });

            }
        }

    }
}
