/*
 * Runs when the product list arrives for the malaria screen. Only when billingResult.a is 0 and
 * the list is non-null does it attach click handlers to eight views on Causesandsymptomsofmalaria.
 * Each handler writes a code to activity.pendingAction, builds a d from one list entry chosen by
 * position, and passes the activity and that d to billingClient.b. MalariaStateListener's callback
 * later branches on that same pendingAction field. The handlers capture this list, so a later
 * callback that passes the check rebinds every view to the newer list.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Causesandsymptomsofmalaria;

import java.util.List;

public class MalariaProductListListener implements l {
    public final Causesandsymptomsofmalaria activity;

    public MalariaProductListListener(Causesandsymptomsofmalaria activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, List<j> list) {
        // When this check fails, nothing is attached and the views keep whatever click handlers
        // they already had.
        if (billingResult.a == 0 && list != null) {
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        // Code 2 makes MalariaStateListener clear the "check" flag in paymentPrefs
                        // while isPaymentChecked is true.
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        // The entry at index 2 is used. With fewer than three entries, get throws
                        // and the empty catch swallows it, leaving pendingAction at 2 and making
                        // no billing call.
                        builder.b(list.get(2));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Same request as adsCrossLayout1, so either layout leads to the index 2 entry with
            // code 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(list.get(2));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception ignored) {
                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // isLocked picks the path. While it is true, the index 3 entry is requested
                    // with code 1; otherwise AllProfeatures opens directly with no billing call.
                    if (activity.isLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(list.get(3));
                            d params = builder.a();
                            activity.billingClient.b(activity, params);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.isLocked) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });

            // Repeats unlockProButton's logic, so either button starts the same index 3 request or
            // opens AllProfeatures.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (activity.isLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(list.get(3));
                            d params = builder.a();
                            activity.billingClient.b(activity, params);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.isLocked) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        // Code 3 makes the state callback store the order text under "dietitian"
                        // and "info" in dietPrefs.
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        // Order buttons use the entry at index 0 and consult buttons the entry at
                        // index 1. Both set code 3, so the state callback treats them identically.
                        builder.b(list.get(0));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Mirrors orderButton, requesting the index 0 entry with code 3.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(list.get(0));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception ex) {
                    }
                }
            });

            // Differs from the order pair only in the list position it reads.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(list.get(1));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Mirrors consultButton, requesting the index 1 entry with code 3.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(list.get(1));
                        d params = builder.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception ignored) {
                    }
                }
            });
        }

    }
}
