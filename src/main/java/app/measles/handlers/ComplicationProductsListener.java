/*
 * Turns loaded product details into click handlers on the complication screen's purchase views.
 * Each handler writes a number into activity.pendingAction, builds flow params from one skuDetails
 * entry chosen by fixed position, and passes them with the activity to activity.billingClient.b.
 * ComplicationPurchaseListener's a method reads that same pendingAction to pick what to apply: 1
 * for position 3, 2 for position 2, and 3 for positions 0 and 1. Every button has a matching label
 * with an identical handler, so either view starts the same purchase.
 */
package app.measles.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Measels.complication;

import java.util.List;

//COMPLICATION: SkuDetailsResponseListener
public class ComplicationProductsListener implements c.a.a.a.l {


    /**
     * Activity whose views, billingClient and pendingAction every handler below uses.
     */
    public final complication activity;

    public ComplicationProductsListener(complication activity) {
        this.activity = activity;
    }

    //Wires the purchase buttons once the product details have loaded
    @Override
    public void a(final c.a.a.a.e result, final List<c.a.a.a.j> skuDetails) {
        // Handlers are attached only when result.a is 0 and a list arrived; otherwise this call
        // gives no view a new click listener.
        if (result.a == 0 && skuDetails != null)
        {
            // The list is captured by the anonymous handlers and indexed on each tap, so its
            // length matters only when a view is pressed; position 2 needs at least three entries.
            activity.thirdItemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        // Set before the flow is launched so the consume callback knows which
                        // purchase this was; 2 selects its branch that writes false under "check".
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        // Any exception from lookup, builder or launch, including
                        // IndexOutOfBoundsException for fewer than three entries, ends in the
                        // empty catch below, so the tap has no visible effect.
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}
                }
            });

            // Identical to the button handler above; keep both in step when changing either.
            activity.thirdItemLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}

                }
            });

            activity.proButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // proLocked is read at each tap rather than when the handler is attached, so
                    // the same button either starts the purchase or opens AllProfeatures.
                    if(activity.proLocked)
                    {
                        try
                        {
                            // 1 makes the consume callback write false under "lock" while
                            // proLocked is still true.
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        }
                        catch(IllegalStateException e)
                        {
                            // Only IllegalStateException is handled here, by logging it and
                            // showing a short toast that asks the user to add a Google account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.proLocked)
                    {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }

                }
            });

            activity.proLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.proLocked)
                    {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        }
                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.proLocked)
                    {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });

            activity.firstItemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // 3 makes the consume callback save activity.orderNumber under "dietitian"
                        // in infoPrefs; position 0 needs a non-empty list.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}
                }
            });

            activity.firstItemLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}
                }
            });

            activity.secondItemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Position 1 also uses 3, so the consume callback runs the same
                        // order-number branch for it as for position 0.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}
                }
            });

            activity.secondItemLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}
                }
            });
        }
    }
}
