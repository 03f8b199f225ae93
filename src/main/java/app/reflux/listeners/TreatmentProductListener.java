/*
 * Wires the purchase and pro buttons of an ActivityTreatmentAcidReflux once a(...) receives a
 * billingResult whose field a is 0 and a non-null list; TreatmentBillingSetupListener creates this
 * listener after requesting four ids. Each click stores a number in activity.pendingAction, builds
 * a d from one list entry picked by position and passes it with the activity to
 * activity.billingClient.b. TreatmentPurchaseResponseListener branches on the same pendingAction
 * field, so the number set here decides which preference it updates. If either check fails, the
 * buttons keep whatever listeners they had.
 */
package app.reflux.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyReflux.ActivityTreatmentAcidReflux;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

/**
 * One instance serves one activity; every click handler reads the activity's buttons, locked flag
 * and billingClient through this field when the click happens, not when the listeners are
 * attached.
 */
public class TreatmentProductListener implements l {
    public final ActivityTreatmentAcidReflux activity;

    /**
     * List positions used below: 0 for the two order buttons, 1 for the two consult buttons, 2 for
     * the two ad buttons and 3 for the two unlock buttons, so every button can start a flow only
     * when the list holds at least four entries.
     */
    @Override
    public void a(e billingResult, final List<j> skuDetailsList){
        // Both checks guard all the wiring at once; a later call of a(...) that passes them
        // replaces every listener set by an earlier one.
        if (billingResult.a == 0  && skuDetailsList != null) {
            this.activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception here, such as an IndexOutOfBoundsException from a list of two
                    // or fewer entries, is caught and dropped, so the click simply does nothing.
                    try {
                        // Set before b(...) is called so the value is already in place for
                        // TreatmentPurchaseResponseListener, where 2 selects the branch that saves
                        // check as false.
                        activity.pendingAction = 2;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(2));
                        d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Same handler as adsCross1: two views lead to the same product at position 2.
            this.activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(2));
                        d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Unlock buttons branch on activity.locked as read at click time: when true they start
            // a flow for position 3 with pendingAction 1, otherwise they open AllProfeatures with
            // no billing call.
            this.activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 flowBuilder = new d.a_2();
                            flowBuilder.b(skuDetailsList.get(3));
                            d flowParams = flowBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.locked)
                    {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Same behaviour as unlockProButton, for a second view.
            this.activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 flowBuilder = new d.a_2();
                            flowBuilder.b(skuDetailsList.get(3));
                            d flowParams = flowBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.locked)
                    {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
           // Order and consult buttons all set pendingAction to 3 and differ only in list
           // position, 0 here and 1 for consult, so TreatmentPurchaseResponseListener cannot tell
           // them apart from pendingAction alone.
           this.activity.orderButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   try {
                        activity.pendingAction=3;
                       d.a_2 flowBuilder = new d.a_2();
                       flowBuilder.b(skuDetailsList.get(0));
                       final d flowParams = flowBuilder.a();
                       activity.billingClient.b(activity, flowParams);
                   } catch (Exception e) {
                   }
               }
           });
            this.activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction=3;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(0));
                        final d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Consult buttons use position 1; as with the order buttons, any exception is silently
            // dropped.
            this.activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction=3;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(1));
                        final d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            this.activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction=3;
                        d.a_2 flowBuilder = new d.a_2();
                        flowBuilder.b(skuDetailsList.get(1));
                        final d flowParams = flowBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
        }

    }
    /**
     * a(...) dereferences the activity's buttons and billingClient, so these must already be set
     * on the activity when a(...) runs.
     */
    public TreatmentProductListener(ActivityTreatmentAcidReflux activity){
        this.activity = activity;
    }
}
