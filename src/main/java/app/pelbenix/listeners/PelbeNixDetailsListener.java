/*
 * After a() receives a result whose field a is 0 and a non-null list, it installs click handlers
 * on eight views of the Activityearinfection screen, each starting a flow for one list entry
 * chosen by index. Every handler first writes a pendingAction code into the activity, builds a d
 * through d.a_2 with the chosen entry, and passes the activity and that d to billingClient.b.
 * PelbeNixResponseHandler reads the same pendingAction field to decide which preferences to
 * change, so the codes set here must stay in step with the ones it checks.
 */
package app.pelbenix.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.PelbeNix.Activityearinfection;

import java.util.List;

public class PelbeNixDetailsListener implements l {

    public final Activityearinfection activity;

    public PelbeNixDetailsListener(Activityearinfection activity) {
        this.activity = activity;
    }

    @Override
    public void a(e responseCode1, List<j> skuDetailsList) {
        // With any other field value or a null list, nothing is wired and the views keep whatever
        // click listeners they already had.
        if (responseCode1.a == 0 && skuDetailsList != null) {

            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Set before the flow is built, so it is already 2 when billingClient.b
                        // runs, and it stays 2 even if a later line throws and the catch swallows
                        // the error.
                        activity.pendingAction = 2;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        // get(2) needs at least three entries; a shorter list throws
                        // IndexOutOfBoundsException, which the broad catch absorbs, so the click
                        // then does nothing visible.
                        flowParamsBuilder.b(skuDetailsList.get(2)); // here 2 index is of stop ads
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same steps as adsCrossLayout1, so both layouts start a flow for entry 2 with
            // pendingAction 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(2)); // here 2 index is of stop ads
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // locked picks the branch: while true, the click starts a flow for entry 3
                    // with pendingAction 1; once false, it opens the AllProfeatures screen
                    // instead.
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 flowParamsBuilder = new d.a_2();
                            flowParamsBuilder.b(skuDetailsList.get(3)); //here 3 index is of unlock.pro
                            d flowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.locked)
                    {
                        Intent intent=new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Identical to unlockProButton's handler, so both buttons behave the same in the
            // locked and unlocked states.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 flowParamsBuilder = new d.a_2();
                            flowParamsBuilder.b(skuDetailsList.get(3)); //here 3 index is of unlock.pro
                            d flowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.locked)
                    {
                        Intent intent=new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Order and consult buttons share pendingAction 3 and differ only in the
                        // entry they pass, 0 here and 1 for consult, so pendingAction alone does
                        // not tell which was chosen.
                        activity.pendingAction = 3;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(0));
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Same as orderButton: entry 0 with pendingAction 3, and any exception is dropped.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(0));
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Starts a flow for entry 1 with the same pendingAction 3 as the order buttons;
            // consultButton1 below repeats it exactly.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(1));
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(1));
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
