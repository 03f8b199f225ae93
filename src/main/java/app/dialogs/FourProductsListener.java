/*
 * Wires the purchase buttons of a FourActivity once a product query answers. When the result's
 * code a is 0 and a product list arrived, eight views each get a click handler. The handler stores
 * a numeric pendingAction on the activity, wraps one product from the list with the d.a_2 builder,
 * and passes it with the activity to activity.billingClient.b. FourPurchaseListener later branches
 * on that stored pendingAction, so the codes set here decide which preference it updates: 2 for
 * the adsclosed layouts, 1 for the unlock buttons, 3 for order and consult. With a nonzero code or
 * a null list, no view is touched, so each keeps any listener it already had.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChildObesity.FourActivity;
import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import java.util.List;

/**
 * Holds the one activity whose views, flags and billingClient every handler below reads and
 * writes.
 */
public class FourProductsListener implements l {
    public final FourActivity activity;

    public FourProductsListener(FourActivity activity) {
        this.activity = activity;

    }


    /**
     * Each handler captures the products list from this call and indexes into it at click time. A
     * later call that reaches the wiring replaces the listeners, and with them the captured list.
     */
    @Override
    public void a(e billingResult,
                  final List<j> products) {
        // A response code of 0 means the product details were loaded
        if (billingResult.a == 0 && products != null) {
            // Both adsclosed layouts do the same thing: pendingAction 2 and the product at index
            // 2. That index needs at least three entries; with fewer, get throws and the empty
            // catch absorbs it, so the tap does nothing visible.
            activity.adsclosedLayout1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        // Assigned before the product lookup, so pendingAction stays 2 even when
                        // the lookup or the call after it throws.
                        activity.pendingAction = 2;
                        // The builder takes the chosen product through b, a() yields the d
                        // parameters, and billingClient.b receives them with the activity as its
                        // first argument.
                        d.a_2 builder = new d.a_2();
                        builder.b(products.get(2));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }

            });
            // Same behavior as the first adsclosed layout, including the silent catch.
            activity.adsclosedLayout2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(products.get(2));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }

            });

            // With proLocked true, a tap records pendingAction 1 and uses the product at index 3,
            // so the list needs at least four entries. With proLocked false, the tap opens
            // AllProfeatures and makes no billing call.
            activity.unlockPro.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(products.get(3));
                            d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is handled, with a short toast asking the
                            // user to add an account. Other exceptions from this block are not
                            // caught in this handler.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(!activity.proLocked){

                        // Reached when pro is already unlocked, so the tap goes straight to the
                        // feature screen.
                        Intent intent=new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Mirrors unlockPro exactly: the same lock check, pendingAction 1, index 3, and the
            // same toast on IllegalStateException.
            activity.unlockPro1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(products.get(3));
                            d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(!activity.proLocked){

                        Intent intent=new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // The two order views use pendingAction 3 with the product at index 0. The purchase
            // listener's branch for 3 then stores the dietitian text and info message.
            activity.order.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        // Index 0 only needs a non-empty list; on an empty list the catch swallows
                        // the exception.
                        builder.b(products.get(0));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }

            });

            // Duplicate of the order handler for the second order view.
            activity.order1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(products.get(0));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }

            });

            // The consult views also set pendingAction 3 but use index 1. Because they share that
            // code with the order views, both lead to the same branch in the purchase listener.
            activity.consult.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(products.get(1));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {
                    }
                }

            });
            // Duplicate of the consult handler for the second consult view, also needing at least
            // two entries.
            activity.consult1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(products.get(1));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {
                    }
                }

            });
        }
    }
}
