/*
 * Wires eight purchase buttons of a ThreeActivity, but only after method a receives a result whose
 * a field is 0 and a non-null list. Each click stores a code in activity.purchaseType, builds a
 * c.a.a.a.d from one list entry chosen by position, and passes it with the activity to
 * activity.billingClient.b. ThreeStateCallback branches on purchaseType, so the code is always set
 * before the billing call. The two unlock buttons open AllProfeatures once proLocked is false.
 */
package app.diet.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Bronchitis.ThreeActivity;

import java.util.List;

public class ThreeOptionsListener implements c.a.a.a.l {

    /**
     * Activity supplying the buttons, billingClient, proLocked and purchaseType. Every handler
     * reads or writes these when clicked, not when wired.
     */
    public final ThreeActivity activity;

    public ThreeOptionsListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> list) {
        // With any other result or a null list, nothing is wired. Calling again with a new list
        // replaces each button's listener with one bound to that list.
        if (billingResult.a == 0 && list != null) {

            // Both ads-cross buttons use entry 2 with code 2. ThreeStateCallback then saves false
            // under "check" in paymentPrefs, but only while showAds is true.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With fewer than three entries, get(2) throws. That exception, like any
                    // other, is absorbed by the empty catch, so the click silently does nothing.
                    try {
                        activity.purchaseType = 2;
                        // A new builder is made per click: b receives the chosen entry and a
                        // produces the object passed to billingClient.b.
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });
            // Twin of adsCross1: entry 2, code 2.
            activity. adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseType = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });
            // While proLocked is true, this button uses entry 3 with code 1. When proLocked is
            // false, AllProfeatures opens and no billing call is made.
            activity.unlockPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.proLocked) {
                        try {
                            activity.purchaseType = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        }catch (IllegalStateException e){
                            // Only IllegalStateException is caught here, so other exceptions, such
                            // as a list shorter than four entries, propagate out of onClick.
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.proLocked) {
                        // The else-if condition negates the if exactly, so one of the two branches
                        // always runs.
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);

                    }

                }
            });
            // Twin of unlockPro: entry 3, code 1, same fallback.
            activity.unlockPro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.proLocked) {
                        try {
                            activity.purchaseType = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        }catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.proLocked) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);

                    }

                }
            });
            // Both order buttons use entry 0 with code 3, which leads ThreeStateCallback to save
            // orderNumber and an info message in dietitianPrefs.
            activity.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });
            // Twin of order: entry 0, code 3.
            activity.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });
            // Both consult buttons use entry 1 but also set code 3. ThreeStateCallback therefore
            // makes the same save after a consultation as after an order.
            activity. consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });
            // Twin of consult: entry 1, code 3.
            activity. consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });

        }
    }
}
