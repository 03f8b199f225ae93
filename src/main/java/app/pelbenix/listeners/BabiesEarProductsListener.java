/*
 * Runs when the item list comes back: if the result's field a is 0 and the list is not null, it
 * attaches click handlers to eight views of the activity. Each handler records a code in
 * activity.pendingAction, which BabiesEarResponseListener branches on, then builds a d from one
 * list entry through d.a_2 and passes it with the activity to billingClient.b. The two unlock
 * buttons check activity.locked first and open AllProfeatures when it is false. Every handler
 * captures skuDetailsList, so each click uses the list from this call.
 */
package app.pelbenix.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.PelbeNix.Activitybabiesear;

import java.util.List;

public class BabiesEarProductsListener implements l {

    public final Activitybabiesear activity;

    public BabiesEarProductsListener(Activitybabiesear activity){
        this.activity  = activity;
    }

    @Override
    public void a(e billingResult, List<j> skuDetailsList) {
        // On a failed result or a null list, no handlers are attached by this call.
        if (billingResult.a == 0
                && skuDetailsList != null) {
            // Both ads crosses use index 2, the position of "stop.ads" in the request list; every
            // index assumes the returned list keeps that order and holds at least four entries.
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception, including an index past the end of a short list, is
                    // swallowed, so the click then does nothing visible.
                    try {

                        // Code 2 makes BabiesEarResponseListener write false for "check" in
                        // paymentPrefs.
                        activity.pendingAction = 2;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(2));
                        d flowParam = flowBuilder.a();
                        activity.billingClient.b(activity, flowParam);
                    } catch (Exception e) {
                    }
                }
            });

            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        activity.pendingAction = 2;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(2));
                        d flowParam = flowBuilder.a();
                        activity.billingClient.b(activity, flowParam);
                    } catch (Exception e) {
                    }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // While locked is true, index 3 ("unlock.pro" in request order) is launched;
                    // otherwise the pro features screen opens directly.
                    if (activity.locked) {
                        try {

                            // Code 1 makes BabiesEarResponseListener write false for "lock" in
                            // proPrefs, if activity.locked is still true then.
                            activity.pendingAction = 1;
                            d.a_2 flowBuilder = new d.a_2();
                            flowBuilder.b(skuDetailsList.get(3));
                            d flowParam = flowBuilder.a();
                            activity.billingClient.b(activity, flowParam);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!activity.locked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Same behaviour as unlockProButton, so edit both together.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.locked) {
                        try {

                            activity.pendingAction = 1;
                            d.a_2 flowBuilder = new d.a_2();
                            flowBuilder.b(skuDetailsList.get(3));
                            d flowParam = flowBuilder.a();
                            activity.billingClient.b(activity, flowParam);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!activity.locked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Order buttons launch index 0 ("diet.chart" in request order) with code 3, the code
            // the consult buttons also use.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        activity.pendingAction = 3;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(0));
                        d flowParam = flowBuilder.a();
                        activity.billingClient.b(activity, flowParam);
                    } catch (Exception e) {
                    }
                }
            });

            // Mirrors the orderButton handler.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        activity.pendingAction = 3;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(0));
                        d flowParam = flowBuilder.a();
                        activity.billingClient.b(activity, flowParam);
                    } catch (Exception e) {
                    }
                }
            });

            // Consult buttons launch index 1 ("dietitian.consultation"); since they share code 3,
            // both lead to the same preference writes in BabiesEarResponseListener.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        activity.pendingAction = 3;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(1));
                        d flowParam = flowBuilder.a();
                        activity.billingClient.b(activity, flowParam);
                    } catch (Exception e) {
                    }
                }
            });

            // Mirrors the consultButton handler.
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        activity.pendingAction = 3;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(1));
                        d flowParam = flowBuilder.a();
                        activity.billingClient.b(activity, flowParam);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
