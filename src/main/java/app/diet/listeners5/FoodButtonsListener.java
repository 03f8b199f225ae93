/*
 * Wires the purchase buttons of the Food_to_feed_and_avoid screen once callback a returns a list
 * of c.a.a.a.j. Eight views get click handlers. Each handler first writes a code into
 * activity.pendingAction (2, 1 or 3) and then passes one list entry through the c.a.a.a.d.a_2
 * builder to activity.billingClient.b. FoodResultCallback later branches on that same
 * pendingAction field, so the code must be set before the call to b. The views are paired, and
 * both views of a pair use the same index and the same code.
 */
package app.diet.listeners5;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Diarrhea.Food_to_feed_and_avoid;

import java.util.List;

public class FoodButtonsListener implements c.a.a.a.l {
    public final Food_to_feed_and_avoid activity;

    public FoodButtonsListener(final Food_to_feed_and_avoid activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {
        // Handlers are bound only when field a of the result is 0 and the list is non-null;
        // otherwise the views keep whatever listeners they had. The final skuDetails reference is
        // captured, so every later click reads this same list.
        if (billingResult.a == 0 && skuDetails != null) {
            activity.crossAdsLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Code 2 selects the FoodResultCallback branch that clears "check" in
                        // paymentPrefs.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Index 2 needs at least three entries. With a shorter list, get throws
                        // IndexOutOfBoundsException, which the catch of Exception absorbs, so the
                        // click ends without a call to b and without a message.
                        builder.b(skuDetails.get(2));
                        final c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Same action as crossAdsLayout1: code 2 and list index 2.
            activity.crossAdsLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        final c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // While proLocked is true, the click starts the flow for index 3 with code 1;
                    // when proLocked is false, it opens AllProfeatures.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            // Only IllegalStateException is caught here. An
                            // IndexOutOfBoundsException from a list of fewer than four entries
                            // therefore leaves onClick.
                            builder.b(skuDetails.get(3));
                            final c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                            // The only user-visible message in this file; it appears when the
                            // builder or billingClient.b throws IllegalStateException.
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Same logic as unlockProButton: index 3 with code 1 while proLocked is true,
            // otherwise AllProfeatures.
            activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            final c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The order and consult buttons both set code 3, so FoodResultCallback
                        // handles their results the same way and stores dietitianInfo for either
                        // one.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // The order buttons use index 0, so the list must be non-empty; an empty
                        // list makes get(0) throw, and the catch swallows it.
                        builder.b(skuDetails.get(0));
                        final c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        final c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // The consult buttons use index 1, so the list needs at least two entries.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        final c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Same action as consultButton: code 3 and list index 1.
            activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        final c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

        }
    }
}
