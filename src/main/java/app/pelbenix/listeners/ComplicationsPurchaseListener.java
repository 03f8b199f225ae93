/*
 * Wires the purchase buttons of Activitycomplications once ComplicationsSetupListener's query
 * returns. With billingResult.a equal to 0 and a non-null list, eight views get listeners in
 * pairs. The ad-cross layouts buy position 2, the unlock buttons position 3 or open
 * AllProfeatures, the order buttons buy position 0 and the consult buttons position 1. Each launch
 * stores a code in activity.pendingAction (2, 1 or 3) before calling activity.billingClient.b. The
 * positions line up with the setup listener's four names ("diet.chart", "dietitian.consultation",
 * "stop.ads", "unlock.pro") only if the delivered list keeps that order.
 */
package app.pelbenix.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.PelbeNix.Activitycomplications;

import java.util.List;

public class ComplicationsPurchaseListener implements c.a.a.a.l {

    /**
     * The activity that owns the views, billingClient, proLocked and pendingAction touched by all
     * listeners set up below.
     */
    public final Activitycomplications activity;

    public ComplicationsPurchaseListener(Activitycomplications activity) {
        this.activity = activity;
    }

    //Setting up interface buttons to trigger billing flow for specific sku.
    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // Stops before wiring anything when billingResult.a is not 0 or no list came back; the
        // views then keep their earlier listeners.
        if (billingResult.a != 0 || skuDetailsList == null) {
            return;
        }

        activity.adCrossLayout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Code 2 stands for the ad-cross purchase and is set before the launch, so
                    // pendingAction already holds it when billingClient.b runs.
                    activity.pendingAction = 2;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    // Position 2 must exist. A shorter list throws IndexOutOfBoundsException,
                    // which the empty catch absorbs, so the tap silently does nothing.
                    flowParamsBuilder.b(skuDetailsList.get(2));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });

        // Second ad-cross layout, identical to the first: code 2, position 2.
        activity.adCrossLayout2.setOnClickListener(new View.OnClickListener() {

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

                // proLocked decides between buying and navigating. While true, the click launches
                // position 3 with pendingAction 1. When false, it starts AllProfeatures.
                if (activity.proLocked) {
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
                } else if (!activity.proLocked) {
                    Intent intent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });

        // Second unlock button with the same proLocked switch as unlockProButton.
        activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (activity.proLocked) {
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
                } else if (!activity.proLocked) {
                    Intent intent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });

        // Order and consult share code 3, so the response side gets the same value for both. Order
        // uses position 0.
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

        // Duplicate of orderButton: code 3, position 0.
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

        // Duplicate of consultButton: code 3, position 1.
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
