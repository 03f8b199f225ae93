/*
 * Runs once the product-details query returns. Only with code 0 and a non-null list does it wire
 * eight purchase buttons on a Generaltipsforstoringfoods activity. Each button first sets
 * activity.pendingAction and then starts a purchase flow through activity.billingClient, using the
 * list entry at a fixed position from 0 to 3. GeneraltipsStateListener later reads pendingAction
 * to decide which preference to update. The two pro buttons open AllProfeatures instead when
 * proLocked is false.
 */
package app.ui.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Listeriosis.Generaltipsforstoringfoods;

import java.util.List;

public class GeneraltipsButtonBinder implements c.a.a.a.l {

    public final Generaltipsforstoringfoods activity;

    public GeneraltipsButtonBinder(final Generaltipsforstoringfoods activity) {
        this.activity = activity;

    }
    @Override
    public void a(final c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // If the code is not 0 or the list is null, no listener is set and the buttons keep their
        // earlier click behaviour.
        if (billingResult.a == 0 && skuDetailsList != null) {

            // Both ads buttons use entry 2 with pendingAction 2. For that value,
            // GeneraltipsStateListener clears "check" in activity.payment when paymentPending is
            // true.
            activity.Ads_cross1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    try {
                        // pendingAction is set before the flow starts because the result handler
                        // reads it afterwards to choose what to store.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // On a list with fewer than three entries, get(2) throws
                        // IndexOutOfBoundsException. The empty catch below swallows it, and the
                        // click then does nothing.
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    } catch (final Exception e) {
                    }

                }
            });
            // Same flow as Ads_cross1, entry 2 and pendingAction 2, for the second ads button.
            activity.Ads_cross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {


                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();

                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    } catch (final Exception e) {
                    }

                }
            });

            // The unlock-pro buttons buy entry 3 with pendingAction 1, but only while proLocked is
            // true. For that value, the result handler writes false under "lock" in activity.pro.
            activity.unlockProFeatures.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);

                        } catch (final IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });

            // Mirrors unlockProFeatures: entry 3, pendingAction 1, or AllProfeatures when already
            // unlocked.
            activity.unlockProFeatures1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();

                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);

                        } catch (final IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });


            // Order buttons use entry 0 and consult buttons use entry 1. Both set pendingAction 3,
            // so the result handler stores the same dietitian strings for either purchase.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {

                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    } catch (final Exception e) {
                    }


                }
            });
            // Same as orderButton: entry 0 with pendingAction 3.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {

                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);


                    } catch (final Exception e) {
                    }


                }
            });

            // Consultation purchase: entry 1 with pendingAction 3.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {

                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);


                    } catch (final Exception e) {
                    }


                }
            });


            // Same as consultButton: entry 1 with pendingAction 3.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {

                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);


                    } catch (final Exception e) {
                    }

                }
            });


        }
    }
}
