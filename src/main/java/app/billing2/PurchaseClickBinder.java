/*
 * Installs click handlers on FifthActivity's purchase buttons when a product-details result
 * arrives, but only if result.a is 0 and the list is not null. Each handler records a
 * pendingAction code on the activity, builds a d through d.a_2 from one list entry chosen by
 * position, and passes it with the activity to billingClient.b. FifthBillingListener2 later
 * branches on that code. Buttons come in pairs with identical handlers, and the two pro buttons
 * open AllProfeatures instead once proLocked is false.
 */
package app.billing2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ColdCough.FifthActivity;

import java.util.List;

public class PurchaseClickBinder implements l {
    public final FifthActivity activity;

    public PurchaseClickBinder(FifthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e result, List<j> skuDetails) {
        // response code 0 means the SKU query succeeded
        if (result.a == 0 && skuDetails != null){
            // assign custom on click listener for each button
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The code is stored before the flow starts because FifthBillingListener2
                        // branches on pendingAction once the purchase result comes back; both
                        // ad-cross layouts use code 2 with entry 2.
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(2));
                        d params = builder.a();
                        // Any exception thrown here or above, such as get(2) on a list of two, is
                        // caught and dropped, so the click has no visible effect.
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception EE){
                    }
                }
            });

            // assign custom on click listener for each button
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same code and entry as adsCrossLayout1, so either layout starts the same
                        // purchase.
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(2));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception EE){
                    }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with proLocked true, a click sets code 1 and starts the flow for
                    // entry 3; with it false, the user goes straight to AllProfeatures and nothing
                    // is bought.
                    if (activity.proLocked){
                        try {
                            // Code 1 lets FifthBillingListener2 clear "lock" on success, as long
                            // as proLocked is still true by then.
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetails.get(3));
                            d params = builder.a();
                            activity.billingClient.b(activity, params);

                        }catch (IllegalStateException I){
                            // Only IllegalStateException is caught on this path; it prints the
                            // trace and shows a toast asking for an account, and other exceptions
                            // leave the handler.
                            I.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }

                    } else if(activity.proLocked == false){
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });
            // Same handler as unlockProButton, so both pro buttons act alike.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked){
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetails.get(3));
                            d params = builder.a();
                            activity.billingClient.b(activity, params);

                        }catch (IllegalStateException I){
                            I.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }

                    } else if(activity.proLocked == false){
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });

            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Order buttons use code 3 with entry 0; on success FifthBillingListener2
                        // stores activity.orderNumber under "dietitian".
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception EE){
                    }
                }
            });
            // Duplicate of orderButton's handler.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception EE){
                    }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Consult buttons also use code 3, only with entry 1, so a successful
                        // consult is recorded exactly like an order.
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception EE){
                    }
                }
            });
            // Duplicate of consultButton's handler.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception EE){
                    }
                }
            });

        }
    }

}
