/*
 * Wires the purchase buttons of whatisstaph once a list of items arrives with field a of the
 * result equal to 0. Each listener records a pendingAction number on the activity and passes the
 * item at a fixed list position to billingClient.b. The unlock buttons do so only while locked is
 * true; otherwise they open AllProfeatures. WhatIsOrderStateHandler branches on pendingAction, so
 * the number a button sets picks which preferences change afterwards. The listeners capture this
 * list, so every later click uses the items from this reply.
 */
package app.menu.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.whatisstaph;

import java.util.List;

public class WhatIsPurchaseButtonBinder implements c.a.a.a.l {

    public final whatisstaph activity;

    public WhatIsPurchaseButtonBinder(whatisstaph whatisstaph) {
        this.activity = whatisstaph;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> list) {
        // A nonzero a or a null list means none of the listeners below are attached.
        if (billingResult.a == 0 && list != null) {

            // Both ads layouts use position 2 and action 2. That is the WhatIsOrderStateHandler
            // branch that clears "check" while paymentChecked is true.
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Recorded before launching, so the number is already set when anything
                        // reads pendingAction afterwards.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        // Every exception in this block is swallowed, including a list too short
                        // for position 2, so the tap has no visible effect.
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Duplicates the first ads layout's action, so both views start the same flow.
            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Uses position 3 with action 1. For this action, WhatIsOrderStateHandler clears
            // "lock" in proPrefs.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While locked is true the purchase flow starts; once it is false the button
                    // opens AllProfeatures instead.
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is handled here: the trace is printed and
                            // a toast asks the user to add an account, and other exceptions
                            // propagate out of onClick.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent intent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Behaves exactly like unlockProButton.
            activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent intent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Uses position 0 with action 3, for which WhatIsOrderStateHandler stores orderNumber
            // and an instruction message in orderPrefs.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same action as orderButton.
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Uses position 1 but action 3 as well. WhatIsOrderStateHandler therefore treats a
            // consultation the same as an order, since it looks only at pendingAction.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same action as consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
