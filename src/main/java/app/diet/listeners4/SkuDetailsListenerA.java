/*
 * Callback that, given a zero code and a non-null list, binds eight click handlers on the
 * activity's layouts and buttons. Each handler starts a purchase flow for one entry of
 * skuDetailsList chosen by position. Before launching, each one writes activity.orderType: 2 for
 * the ad layouts, 1 for the unlock buttons, and 3 for order and consult. PurchaseResponseHandlerA
 * later reads this field. The anonymous handlers capture the list, so clicks keep using these
 * entries until the handlers are replaced. The unlock buttons open AllProfeatures instead when the
 * activity is not locked.
 */
package app.diet.listeners4;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Pnemonia.pnemonia6;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import java.util.List;

public class SkuDetailsListenerA implements l {
    public final pnemonia6 activity;

    public SkuDetailsListenerA(pnemonia6 activity) {
        this.activity = activity;
    }

    /**
     * When the code is nonzero or the list is null, nothing is bound and the views keep whatever
     * click handlers they had before.
     */
    public void a(e billingResult, List<j> skuDetailsList) {
        // Process the result.
        if (billingResult.a ==  0 && skuDetailsList != null) {
            // Both ad layouts use index 2, and the choice depends only on the order of entries in
            // skuDetailsList, not on matching product IDs.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Any exception here is caught and ignored without a message. That includes
                    // IndexOutOfBoundsException when the list has fewer than three entries.
                    try {
                        // orderType is written before the flow is built, so it stays 2 even if a
                        // later step throws.
                        activity.orderType = 2;
                        final d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(2));
                        final d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
            // Same action as adsCrossLayout1: orderType 2 and index 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.orderType = 2;
                        final d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(2));
                        final d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // When locked, start the flow for index 3 with orderType 1; otherwise open
                    // AllProfeatures with no billing call.
                    if(activity.locked)
                    {
                        // Only IllegalStateException is caught, printed, and turned into a toast
                        // asking the user to add an account; other exceptions are not caught here.
                        try {
                            activity.orderType = 1;
                            final d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            final d params = builder.a();
                            activity.billingClient.b(activity, params);
                        } catch (IllegalStateException e) {
                            // Display a message to the user
                            e.printStackTrace();

                            Toast.makeText(activity, "Please add your google account",Toast.LENGTH_SHORT).show();

                        }
                    }
                    else if(!activity.locked)
                    {
                        Intent intent=new Intent (activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });
            // Same logic as unlockProButton: index 3 and orderType 1 when locked, otherwise
            // AllProfeatures.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(activity.locked) {
                        try {
                            activity.orderType = 1;
                            final d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            final d params = builder.a();
                            activity.billingClient.b(activity, params);
                        } catch (IllegalStateException e) {
                            // Display a message to the user
                            e.printStackTrace();

                            Toast.makeText(activity, "Please add your google account",Toast.LENGTH_SHORT).show();

                        }
                    }
                    else if(!activity.locked)
                    {
                        Intent intent=new Intent (activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });
            // The order buttons use index 0 and the consult buttons index 1. All four set
            // orderType 3, so the response handler treats both the same way.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.orderType = 3;
                        final d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        final d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
            // Same action as orderButton: orderType 3 and index 0, with exceptions ignored.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.orderType = 3;
                        final d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        final d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
            // The consult buttons pick index 1 but share orderType 3 with the order buttons.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.orderType = 3;
                        final d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        final d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
            // Same action as consultButton: orderType 3 and index 1, with exceptions ignored.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.orderType = 3;
                        final d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        final d params = builder.a();
                        activity.billingClient.b(activity, params);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });

        }
    }
}
