/*
 * Runs when the item list comes back: if the result's field a is 0 and the list is not null, it
 * attaches click handlers to eight views of the activity. Each handler records a code in
 * activity.pendingAction, then builds a d from one list entry through d.a_2 and passes it with the
 * activity to billingClient.b. The two unlock buttons check activity.proLocked first and open
 * AllProfeatures when it is false. Every handler captures skuDetailsList, so each click uses the
 * list from this call.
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
import com.example.barun.babyappalinone.PelbeNix.Prevent_ear_infections;

import java.util.List;

public class PreventProductsListener implements l {

    public final Prevent_ear_infections activity;

    public PreventProductsListener(Prevent_ear_infections activity){
        this.activity  = activity;
    }

    @Override
    public void a(e responseCode, List<j> skuDetailsList) {
        // On a failed result or a null list, no handlers are attached by this call.
        if (responseCode.a == 0
                && skuDetailsList != null) {
            // Both ads crosses use index 2, the position of "stop.ads" in the request list of
            // PreventBillingListener; every index assumes the returned list keeps that order and
            // holds at least four entries.
            activity.topAdsCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception, including an index past the end of a short list, is
                    // swallowed, so the click then does nothing visible.
                    try {

                        // The code is set on the activity before the launch begins.
                        activity.pendingAction =  2;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(2));
                        d flowParam = flowBuilder.a();
                        activity.billingClient.b(activity, flowParam);
                    } catch (Exception e) {
                    }
                }
            });
            activity.bottomAdsCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        activity.pendingAction =  2;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(2));
                        d flowParam = flowBuilder.a();
                        activity.billingClient.b(activity, flowParam);
                    } catch (Exception e) {
                    }
                }
            });

            activity.secondUnlockButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // While proLocked is true, index 3 ("unlock.pro" in request order) is launched
                    // with code 1; otherwise the pro features screen opens directly.
                    if (activity.proLocked) {
                        try {

                            activity.pendingAction =  1;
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
                    else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Same behaviour as secondUnlockButton, so edit both together.
            activity.firstUnlockButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {

                            activity.pendingAction =  1;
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
                    else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Order buttons launch index 0 ("diet.chart" in request order) with code 3, the code
            // the consult buttons also use.
            activity.firstOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        activity.pendingAction =  3;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(0));
                        d flowParam = flowBuilder.a();
                        activity.billingClient.b(activity, flowParam);
                    } catch (Exception e) {
                    }
                }
            });

            // Mirrors the firstOrderButton handler.
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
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

            // Consult buttons launch index 1 ("dietitian.consultation") with code 3.
            activity.firstConsultButton.setOnClickListener(new View.OnClickListener() {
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

            // Mirrors the firstConsultButton handler.
            activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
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
