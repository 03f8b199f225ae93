/*
 * Callback for the Howtopreventfever screen. When billingResult.a is 0 and a list arrived, it
 * attaches click handlers to eight views of the activity. Each handler sets
 * activity.pendingAction, picks one entry of skuDetailsList by fixed index, builds a c.a.a.a.d
 * with the c.a.a.a.d.a_2 builder and passes it with the activity to billingClient.b. pendingAction
 * is the state shared with PreventFeverPurchaseStateListener, which branches on it to decide which
 * preference to update.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Howtopreventfever;

import java.util.List;

public class PreventFeverPurchaseListener implements c.a.a.a.l {
    public final Howtopreventfever activity;


    public PreventFeverPurchaseListener(Howtopreventfever activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // With a nonzero code or a null list, no handler is attached and the views keep whatever
        // listeners they had. Each anonymous class captures this call's list, so clicks always use
        // the entries delivered here.
        if (billingResult.a == 0 && skuDetailsList != null) {

            // Ad-removal views use pendingAction 2 and list entry 2. The value is set before
            // get(2) runs. If the list has fewer than three entries, the exception is dropped and
            // pendingAction is still left at 2.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Initiate in-app billing.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d run = builder.a();
                        activity.billingClient.b(activity, run);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Same handler as adsCrossLayout1: a second view that starts the same flow with the
            // same index and action.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Initiate in-app billing.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d run = builder.a();
                        activity.billingClient.b(activity, run);
                    } catch (Exception ignored) {
                    }
                }
            });
            // locked is read at click time, not when the handler is attached. If it is true, a
            // flow starts with pendingAction 1 and entry 3. If it is false, AllProfeatures opens
            // and no billing call is made.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d run = builder.a();
                            activity.billingClient.b(activity, run);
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
            // Mirrors unlockProButton exactly, so both pro buttons act on the same locked flag and
            // list entry 3.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d run = builder.a();
                            activity.billingClient.b(activity, run);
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
            // Order buttons set pendingAction 3 and take entry 0. The consult buttons also set 3
            // but take entry 1, so the state listener, which branches only on pendingAction,
            // handles both purchases the same way.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Initiate in-app billing.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d run = builder.a();
                        activity.billingClient.b(activity, run);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Second order button with the same action 3 and entry 0 as orderButton.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Initiate in-app billing.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d run = builder.a();
                        activity.billingClient.b(activity, run);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Index map for a four-entry list: the order buttons use 0, the consult buttons 1, the
            // ad views 2 and the pro buttons 3. This consult button takes entry 1.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Initiate in-app billing.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d run = builder.a();
                        activity.billingClient.b(activity, run);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Same as consultButton: pendingAction 3, entry 1, with any exception dropped.
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Initiate in-app billing.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d run = builder.a();
                        activity.billingClient.b(activity, run);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
