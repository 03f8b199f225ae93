/*
 * Wires the purchase buttons of Activitymiddleear once MiddleEarSetupListener's query returns a
 * list. With billingResult.a equal to 0, the views are set up in pairs. The ad-cross views buy
 * position 2, the unlock buttons buy position 3 or open AllProfeatures, the order buttons buy
 * position 0 and the consult buttons position 1. Each launch first writes pendingAction (2, 1 or
 * 3), which MiddleEarResponseListener branches on, and then calls activity.billingClient.b.
 */
package app.pelbenix.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.PelbeNix.Activitymiddleear;

import java.util.List;

public class MiddleEarPurchaseListener implements c.a.a.a.l {

    /**
     * The activity supplying the views, billingClient, locked flag and pendingAction used by every
     * listener below.
     */
    public final Activitymiddleear activity;

    public MiddleEarPurchaseListener(Activitymiddleear activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // Wires nothing unless billingResult.a is 0 and a list exists; otherwise the views keep
        // any listeners they had.
        if (billingResult.a != 0 || skuDetailsList == null) {
            return;
        }

        activity.adsCross1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Code 2 is what MiddleEarResponseListener maps to writing false under
                    // "check"; it is stored before the launch call.
                    activity.pendingAction = 2;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    // Position 2 must be present. A shorter list makes get throw, and the empty
                    // catch turns the tap into a no-op.
                    flowParamsBuilder.b(skuDetailsList.get(2));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });

        // Second ad-cross view: code 2, position 2, same as adsCross1.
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

        activity.includeUnlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // locked picks the action. While true, the click launches position 3 with
                // pendingAction 1. When false, it opens AllProfeatures.
                if (activity.locked) {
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
                } else if (!activity.locked) {
                    Intent intent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });

        // Second unlock button with the same locked switch.
        activity.include1UnlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (activity.locked) {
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
                } else if (!activity.locked) {
                    Intent intent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });

        // Order and consult both set code 3, so MiddleEarResponseListener runs the same branch for
        // either. Order uses position 0.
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

        // Second order button: code 3, position 0.
        activity.include1OrderButton.setOnClickListener(new View.OnClickListener() {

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

        // Consult uses position 1 under code 3.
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

        // Second consult button: code 3, position 1.
        activity.include1ConsultButton.setOnClickListener(new View.OnClickListener() {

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
