/*
 * Wires the purchase buttons of Causes_symptoms_treatment once the details callback delivers a
 * list of SKU entries. When billingResult.a is 0 and the list is non-null, eight views get click
 * listeners in pairs, and both views of a pair behave the same. The ad-cross views launch list
 * position 2, the unlock buttons position 3, the order buttons position 0 and the consult buttons
 * position 1. Every launch first writes a code into activity.pendingAction (2, 1 or 3) and then
 * calls activity.billingClient.b with the activity and the built flow params.
 * CausesResponseListener branches on that same field.
 */
package app.pelbenix.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.PelbeNix.Causes_symptoms_treatment;

import java.util.List;

/**
 * Keeps no state of its own beyond the activity. Each installed listener captures skuDetailsList,
 * and setOnClickListener replaces any earlier listener, so a later callback's list takes over.
 */
public class CausesPurchaseListener2 implements c.a.a.a.l {

    /**
     * The activity whose views, billingClient, isLocked flag and pendingAction field are read and
     * written by every listener installed here.
     */
    public final Causes_symptoms_treatment activity;

    public CausesPurchaseListener2(Causes_symptoms_treatment activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // Unless billingResult.a is exactly 0 and a list arrived, nothing is wired, and the
        // buttons keep whatever click listeners they already had.
        if (billingResult.a != 0 || skuDetailsList == null) {
            return;
        }

        activity.adsCross1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Code 2 is the value CausesResponseListener maps to writing false under
                    // "check" in paymentPrefs. It is set before the launch call, so the field
                    // holds it by the time the flow starts.
                    activity.pendingAction = 2;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    // Position 2 of the delivered list. If the list has fewer than three entries,
                    // get throws IndexOutOfBoundsException, the empty catch swallows it, and the
                    // click has no visible effect.
                    flowParamsBuilder.b(skuDetailsList.get(2));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });

        // Second ad-cross view; same code 2 and list position 2 as the first.
        activity.adsCross2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction = 2;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(2));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });

        activity.unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // isLocked chooses the action. While it is true, a click buys list position 3
                // under pendingAction 1. Once it is false, the click opens AllProfeatures instead.
                if (activity.isLocked) {
                    try {
                        activity.pendingAction = 1;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(3));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!activity.isLocked) {
                    Intent intent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });

        // Same two-way choice as unlockProButton, so either button unlocks or opens
        // AllProfeatures.
        activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (activity.isLocked) {
                    try {
                        activity.pendingAction = 1;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(3));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!activity.isLocked) {
                    Intent intent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });

        // Order and consult buttons both use code 3, so the response side handles them the same
        // way. They differ only in list position: 0 for order, 1 for consult.
        activity.orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(0));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });

        // Second order button; position 0 with code 3, like orderButton.
        activity.orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(0));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });

        // Consult launches list position 1 under the same code 3 as order.
        activity.consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(1));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });

        // Second consult button; position 1 with code 3, like consultButton.
        activity.consultButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(1));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });
    }
}
