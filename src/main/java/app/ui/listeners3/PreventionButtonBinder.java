/*
 * Runs when the product-details query for a prevention activity returns. Only with code 0 and a
 * non-null list does it attach click handlers to eight purchase buttons. Each handler records
 * activity.purchaseType and then starts a purchase flow through activity.billingClient, using the
 * list entry at a fixed position. PreventionStateListener reads purchaseType when the result comes
 * back to decide which preference to change. While proLocked is false, the two pro buttons open
 * AllProfeatures instead of buying.
 */
package app.ui.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Listeriosis.prevention;

import java.util.List;

public class PreventionButtonBinder implements c.a.a.a.l {
    public final prevention activity;


    public PreventionButtonBinder(final prevention activity) {
        this.activity = activity;

    }


    @Override
    public void a(final c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // If the code is not 0 or the list is null, no handler is attached, so the buttons keep
        // any earlier behaviour.
        if (billingResult.a == 0 && skuDetailsList != null) {

            // Both ads layouts buy entry 2 with purchaseType 2. For that value,
            // PreventionStateListener clears "check" in paymentPrefs when showAds is true.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    try {

                        // purchaseType must be set before the flow launches, because the result
                        // handler reads it afterwards.
                        activity.purchaseType = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // With fewer than three entries, get(2) throws IndexOutOfBoundsException.
                        // The empty catch swallows it, and nothing visible happens.
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    } catch (final Exception e) {
                    }

                }
            });
            // Second ads layout, same as adsCrossLayout1: entry 2 with purchaseType 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {


                    try {

                        activity.purchaseType = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();

                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    } catch (final Exception e) {
                    }

                }
            });

            // Unlock-pro buttons buy entry 3 with purchaseType 1, but only while proLocked is
            // true. For that value, the result handler writes false under "lock" in proPrefs.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {
                    if (activity.proLocked) {
                        try {

                            activity.purchaseType = 1;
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

            // Mirrors unlockProButton: entry 3 with purchaseType 1, or AllProfeatures once
            // unlocked.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (activity.proLocked) {
                        try {

                            activity.purchaseType = 1;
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


            // Order buttons buy entry 0 and consult buttons buy entry 1. All four use purchaseType
            // 3, so the result handler stores the same dietitian strings for both.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {

                    try {

                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    } catch (final Exception e) {
                    }

                }
            });
            // Same as orderButton: entry 0 with purchaseType 3.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {

                    try {

                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);


                    } catch (final Exception e) {
                    }


                }
            });


            // Consultation purchase: entry 1 with purchaseType 3.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {

                    try {

                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);


                    } catch (final Exception e) {
                    }


                }
            });


            // Same as consultButton: entry 1 with purchaseType 3.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {

                    try {

                        activity.purchaseType = 3;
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
