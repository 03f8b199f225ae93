/*
 * Receives the answer to the product query that FoodPurchaseSetupListener sends through
 * billingClient.d, and binds click handlers on eight views of Food_to_eat_and_avoid. This only
 * happens when field a of the result is 0 and a list arrived. Each handler stores a code in
 * activity.pendingAction, builds a d with d.a_2 from one entry of skuDetailsList, and passes it
 * with the activity to billingClient.b. FoodPurchaseResponseListener branches on that same
 * pendingAction field, so the codes set here must match its branches: 2 for the ad views, 1 for
 * unlock-pro, and 3 for order and consult.
 */
package app.diet.listeners4;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Pnemonia.Food_to_eat_and_avoid;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class FoodPurchaseButtonsListener implements l {
    /**
     * The activity whose views, billingClient, proLocked and pendingAction the handlers below read
     * and write.
     */
    public final Food_to_eat_and_avoid activity;

    public FoodPurchaseButtonsListener(Food_to_eat_and_avoid activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, final List<j> skuDetailsList) {
        // When a is non-zero or the list is null, no handler is bound, and the views keep whatever
        // click listener they had before.
        if (billingResult.a == 0 && skuDetailsList != null){
            // Both ad views behave the same way: they use entry 2 of the list and set
            // pendingAction to 2.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception is caught and dropped, so the click then has no visible
                    // effect. This includes an index past the end of a list with fewer than three
                    // entries.
                    try {
                        // The code is stored before billingClient.b runs, so it is already in
                        // place if that call leads to FoodPurchaseResponseListener.a.
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        // Entries are picked by position in the list as it was received; the
                        // request order in FoodPurchaseSetupListener does not by itself fix that
                        // order.
                        builder.b(skuDetailsList.get(2));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(2));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });


            // Both unlock-pro views act the same way. While proLocked is true they use entry 3
            // with pendingAction 1; otherwise they open AllProfeatures and leave pendingAction
            // alone.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // proLocked is read on every click rather than once at binding, so a change to
                    // it takes effect on the next click.
                    if (activity.proLocked){
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            d purchaseParams = builder.a();
                            activity.billingClient.b(activity, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }

                    else if (!activity.proLocked){
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }

                }
            });

            // Same behaviour as unlockProButton1.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked){
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            d purchaseParams = builder.a();
                            activity.billingClient.b(activity, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }

                    else if (!activity.proLocked){
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }

                }
            });

            // Order views use entry 0 and consult views use entry 1. All four set pendingAction 3,
            // so FoodPurchaseResponseListener takes one branch for both kinds.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Same as orderButton1: entry 0 with code 3.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Consult views differ from the order views only in the list entry, which is 1 instead
            // of 0.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

        }
    }
}
