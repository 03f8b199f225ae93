/*
 * Wires TwoActivity's purchase buttons once the callback reports an a field of 0 and a non-null
 * list of j entries. Each handler stores a code in activity.purchaseType: 2 for the ads-cross
 * layouts, 1 for the two unlock-pro buttons, and 3 for the order and consult pairs. It then builds
 * a d from one list entry picked by fixed position and passes it, with the activity, to
 * activity.billingClient.b. TwoPurchaseStateListener branches on that code to pick the preference
 * it updates. Because the handlers close over this call's list, a later call that passes the same
 * check replaces all of them.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChildObesity.TwoActivity;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class TwoSkuDetailsListener implements l {
    /**
     * Screen whose views, billing client, proLock and purchaseType every handler below uses.
     */
    public final TwoActivity activity;

    public TwoSkuDetailsListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, List<j> skuDetails) {
        // If a is nonzero or the list is null, no listener is set and the buttons keep their
        // earlier ones.
        if (billingResult.a == 0 && skuDetails != null) {
            // Each button launches the billing flow for one of the loaded SKUs

            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 2 is stored before the flow call; TwoPurchaseStateListener maps it
                        // to clearing "check" while paymentCheck is true.
                        activity.purchaseType = 2;
                        d.a_2 flowBuilder = new d.a_2();
                        // Position 2 needs at least three entries; a shorter list makes get throw,
                        // the empty catch swallows it, and the tap has no effect.
                        flowBuilder.b(skuDetails.get(2));
                        d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }

                }
            });
            // Same purchase as adsCrossLayout1: code 2 and entry 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 2;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetails.get(2));
                        d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }

                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With proLock true the tap buys entry 3 under code 1; with it false the tap
                    // opens AllProfeatures without any billing call.
                    if (activity.proLock) {

                        try {
                            // Code 1 leads TwoPurchaseStateListener to set "lock" to false in
                            // proPrefs.
                            activity.purchaseType = 1;
                            d.a_2 flowBuilder = new d.a_2();
                            flowBuilder.b(skuDetails.get(3));
                            d flowParams = flowBuilder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is caught; it is printed and a short
                            // toast asks the user to add an account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.proLock) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Copy of the unlockProButton handler: same proLock test, code 1 and entry 3.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLock) {

                        try {
                            activity.purchaseType = 1;
                            d.a_2 flowBuilder = new d.a_2();
                            flowBuilder.b(skuDetails.get(3));
                            d flowParams = flowBuilder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.proLock) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Code 3 makes TwoPurchaseStateListener save dietitianOrder and an info
                        // message in orderPrefs.
                        activity.purchaseType = 3;
                        d.a_2 flowBuilder = new d.a_2();
                        // Entry 0 is bought here and by orderButton1 below.
                        flowBuilder.b(skuDetails.get(0));
                        d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }

                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.purchaseType = 3;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetails.get(0));
                        d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }

                }
            });


            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The consult buttons also store code 3, so they take the same orderPrefs
                        // branch as the order buttons while buying entry 1.
                        activity.purchaseType = 3;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetails.get(1));
                        d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.purchaseType = 3;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetails.get(1));
                        d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });

        }
    }
}
