/*
 * Callback for the causesoftyphoidfever screen. When billingResult.a is 0 and the list is
 * non-null, it assigns click handlers to eight views. Each handler records a pendingAction number,
 * selects a fixed index from skuDetailsList, builds a c.a.a.a.d with a c.a.a.a.d.a_2 builder and
 * calls billingClient.b with the activity. TyphoidPurchaseStateListener later branches on the same
 * pendingAction, so the number set here decides which preference gets updated.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.causesoftyphoidfever;

import java.util.List;

public class TyphoidPurchaseListener implements c.a.a.a.l{
    public final causesoftyphoidfever activity;
    public TyphoidPurchaseListener(causesoftyphoidfever activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // Nothing is attached unless both checks pass. The final list is captured by every
        // handler, so each click indexes the entries from this one call.
        if (billingResult.a == 0 && skuDetailsList != null) {


            // Ad buttons set pendingAction 2 and use entry 2. The assignment precedes get(2), so
            // with a shorter list the action stays 2 while the swallowed exception cancels the
            // flow.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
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
            // Twin of adsCross1: same action number and same list entry.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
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
            // proLocked is checked at click time. If it is true, a flow begins with pendingAction
            // 1 and entry 3. If it is false, AllProfeatures opens with no billing call.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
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
                    }
                    else if (!activity.proLocked){
                        Intent intent= new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);

                    }
                }
            });
            // Behaves like unlockProButton: same proLocked test, action 1 and entry 3.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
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
                    }
                    else if (!activity.proLocked){
                        Intent intent= new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);

                    }
                }
            });
            // Order buttons set pendingAction 3 and take entry 0. The consult buttons reuse action
            // 3 with entry 1, so the state listener treats both alike.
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
            // Second order button, identical to orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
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
            // Consult buttons take entry 1. For a list of four entries, the indexes run order 0,
            // consult 1, ads 2, pro 3.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d run = builder.a();
                        activity.billingClient.b(activity, run);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Twin of consultButton, with action 3 and entry 1.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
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
