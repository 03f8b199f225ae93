/*
 * Wires the purchase buttons of the causesofjuvinile screen once a list of c.a.a.a.j entries
 * arrives with a result whose a field is 0. Each handler stores a code in the screen's
 * pendingAction, builds a c.a.a.a.d from one list entry picked by index, and passes the screen and
 * that object to billingClient.b. Both ad views use entry 2 with code 2, and both pro buttons use
 * entry 3 with code 1. The order buttons use entry 0 and the consult buttons entry 1, both with
 * code 3. The pro buttons open AllProfeatures instead when lockEnabled is false. Each handler
 * captures the list it was made with, so a later successful callback replaces the handlers with
 * ones bound to the new list.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.causesofjuvinile;

import java.util.List;

public class CausesSkuDetailsListener implements c.a.a.a.l {
    public final causesofjuvinile activity;

    /**
     * Runs on each callback. When a is not 0 or the list is null, no listener is set and every
     * button keeps whatever handler it had before.
     */
    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetails) {
        // response code 0 means the query succeeded
        if (billingResult.a == 0
                && skuDetails != null) {
            activity.AdsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // pendingAction is written before billingClient.b so that code reading it
                        // later can tell which item the flow was for. Here code 2 goes with entry
                        // 2.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // On a list shorter than three entries, get(2) throws
                        // IndexOutOfBoundsException. The empty catch swallows it and the click
                        // does nothing.
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception exception) {

                    }
                }
            });
            // Same handler as AdsCross1.
            activity.AdsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception exception) {

                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The else-if is the exact negation, so each click either starts the entry 3
                    // flow with code 1 or opens AllProfeatures.
                    if (activity.lockEnabled) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams1 = builder.a();
                            activity.billingClient.b(activity, flowParams1);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is caught here, so an
                            // IndexOutOfBoundsException from get(3) on a list of three or fewer
                            // entries propagates out of this handler.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockEnabled) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Same logic as unlockProButton.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity.lockEnabled) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams1 = builder.a();
                            activity.billingClient.b(activity, flowParams1);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockEnabled) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Order buttons use entry 0 and consult buttons use entry 1, but both set code 3, so
            // pendingAction alone cannot tell these two purchases apart.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams1 = builder.a();
                        activity.billingClient.b(activity, flowParams1);
                    } catch (Exception e) {

                    }
                }
            });
            // Same handler as orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams1 = builder.a();
                        activity.billingClient.b(activity, flowParams1);

                    } catch (Exception e) {

                    }
                }
            });
            // Entry 1 with code 3; on a list of one entry, get(1) fails and the empty catch hides
            // it.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams1 = builder.a();
                        activity.billingClient.b(activity, flowParams1);
                    } catch (Exception e) {

                    }
                }
            });
            // Same handler as consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams1 = builder.a();
                        activity.billingClient.b(activity, flowParams1);
                    } catch (Exception e) {

                    }
                }
            });


        }

    }

    /**
     * The screen's button fields and billingClient are dereferenced in a and in every click, so
     * they must be set before the callback arrives.
     */
    public CausesSkuDetailsListener(causesofjuvinile activity) {
        this.activity = activity;
    }
}
