/*
 * Receives the reply to the product query started by DiaperRashBillingSetupListener. When field a
 * is 0 and a list is present, it wires eight views of the Causesofdiaperrash activity so that each
 * passes one list entry, chosen by position, to billingClient.b. Before the call, each handler
 * stores a code in the activity's shared pendingAction: 2 for the two ad-cross views, 1 for the
 * two unlock-pro buttons and 3 for the order and consult buttons. Every handler captures the list
 * from the call that attached it, and a later successful call replaces all eight listeners.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.Causesofdiaperrash;

import java.util.List;

public class DiaperRashPurchaseListener implements c.a.a.a.l {

    public final Causesofdiaperrash activity;

    public DiaperRashPurchaseListener(Causesofdiaperrash activity) {
        this.activity = activity;
    }

    /**shows buying dialog**/
    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // If field a is not 0 or the list is null, nothing is attached and the views keep whatever
        // listener they had before.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Both ad-cross views pass entry 2 of the list to billingClient.b.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The code is set before billingClient.b runs, so it is already 2 when
                        // anything reads pendingAction afterwards. Any exception, including an
                        // index error from a list with fewer than three entries, is swallowed and
                        // the click does nothing.
                        activity.pendingAction = 2;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);//opening the dialog
                    } catch (Exception e) {
                    }

                }
            });

            // Same flow as adsCross1, so either view leads to the same call.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // proLocked picks the branch: when true, entry 3 of the list goes to
                    // billingClient.b with pendingAction 1; when false, AllProfeatures opens
                    // instead.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }

                }
            });

            // A second button with the same handler as unlockProButton.
            activity.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }

                }
            });

            // Order buttons use entry 0 and consult buttons use entry 1. All four set
            // pendingAction to 3, so a reader of pendingAction alone cannot tell an order from a
            // consultation.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });

            // A second order button, identical to orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });

            // Same flow as orderButton, but with entry 1 of the list.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // A second consult button, identical to consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });
        }
    }
}
