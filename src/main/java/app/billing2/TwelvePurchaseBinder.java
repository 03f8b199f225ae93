/*
 * Wires TwelveActivity's purchase buttons once TwelveSetupListener's product query answers,
 * provided result.a is 0 and the list is not null. A click stores a purchaseType code on the
 * activity, builds a d with d.a_2 from the list entry at a fixed position, and starts
 * billingClient.b with the activity. TwelveBillingListener reads that code when the result
 * returns. Each action has two buttons with the same handler, and pro and pro1 open AllProfeatures
 * instead when f1 is false.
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
import com.example.barun.babyappalinone.ColdCough.TwelveActivity;

import java.util.List;

public class TwelvePurchaseBinder implements l {
    public final TwelveActivity activity;

    public TwelvePurchaseBinder(TwelveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e result, List<j> skuDetails) {
        // response code 0 means the SKU query succeeded
        if (result.a == 0 && skuDetails != null){
            // assign custom on click listener for each button
            activity.layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // purchaseType must be set before billingClient.b, because
                        // TwelveBillingListener picks its branch from it when the result comes
                        // back; layout1 and layout2 both use type 2 and entry 2.
                        activity.purchaseType = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(2));
                        d params = builder.a();
                        // A failure here or above, for example get(2) on a two-entry list, ends in
                        // the empty catch, leaving the click with no effect.
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception EE){
                    }
                }
            });

            // assign custom on click listener for each button
            activity.layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Identical to layout1, so both layouts start the same purchase.
                        activity.purchaseType = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(2));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception EE){
                    }
                }
            });

            activity.pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Worked case: f1 true means type 1 and the flow for entry 3; f1 false skips
                    // billing and opens AllProfeatures.
                    if (activity.f1){
                        try {
                            // On success, type 1 makes TwelveBillingListener write "lock" false to
                            // proPrefs when f1 is still true.
                            activity.purchaseType = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetails.get(3));
                            d params = builder.a();
                            activity.billingClient.b(activity, params);
                        }catch (IllegalStateException I){
                            // Only IllegalStateException is handled: the trace is printed and a
                            // toast asks the user to add an account; other exceptions propagate
                            // out of the click.
                            I.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    } else if(activity.f1 == false){
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });
            // Same handler as pro.
            activity.pro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.f1){
                        try {
                            activity.purchaseType = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetails.get(3));
                            d params = builder.a();
                            activity.billingClient.b(activity, params);
                        }catch (IllegalStateException I){
                            I.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }

                    } else if(activity.f1 == false){
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });

            activity.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Order buttons send type 3 with entry 0; TwelveBillingListener then saves
                        // s2 under "dietitian".
                        activity.purchaseType = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception EE){
                    }
                }  //on click method ended
            });   // on click listener ended
            // Copy of order's handler.
            activity.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception EE){
                    }
                }  //on click method ended
            });   // on click listener ended
            activity.consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Consult buttons also send type 3, only with entry 1, so their success is
                        // stored the same way as an order's.
                        activity.purchaseType = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception EE){
                    }
                }  //on click method ended
            });   // on click listener ended

            // Copy of consult's handler.
            activity.consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception EE){
                    }
                }  //on click method ended
            });   // on click listener ended
        }
    }
}
