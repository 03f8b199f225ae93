/*
 * Binds the purchase buttons of an EightActivity once a product list arrives. When a gets a zero
 * responseCode.a and a non-null list, it gives each of eight views a click handler. Each handler
 * writes a number into activity.pendingAction, builds parameters around one list entry and passes
 * them with the activity to activity.billingClient.b. EightStateCallback reads pendingAction when
 * the result comes back, so the number chosen here decides which preference gets updated: 2 for
 * the cross-ad layouts, 1 for the unlock buttons and 3 for the order and consult buttons. The
 * handlers use list positions 0 to 3.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cholera.EightActivity;

import java.util.List;

public class EightPurchaseListener implements c.a.a.a.l {

    /**
     * Holds the activity whose views, flags and billingClient every handler below reads and
     * writes.
     */
    public final EightActivity activity;

    public EightPurchaseListener(EightActivity activity) {
        this.activity = activity;
    }


    /**
     * The handlers capture this call's list, and a later call replaces them, since
     * setOnClickListener keeps only one listener per view.
     */
    @Override
    public void a(c.a.a.a.e responseCode, List<c.a.a.a.j> skuDetails) {
        // With a non-zero code or a null list, the views keep whatever listeners they had before.
        if (responseCode.a == 0 && skuDetails != null) {
            activity.crossAdLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Set before the flow starts so that the state callback, seeing 2, writes
                        // false to "check" when paymentChecked is true.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // A list with fewer than three entries makes get throw, and the empty
                        // catch drops the click with no message.
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Same item and pendingAction as crossAdLayout1.
            activity.crossAdLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When locked, the button buys entry 3; when unlocked, it opens AllProfeatures
                    // instead of buying again.
                    if (activity.locked) {
                        try {
                            // 1 leads the state callback to write false to "lock" in proPrefs
                            // after a zero result.
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is caught and shown as a toast; an index
                            // error from a list with fewer than four entries is not caught here.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.locked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }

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
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.locked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }

                    }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // 3 makes the state callback save orderNumber under "dietitian", along
                        // with the follow-up message under "info".
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Entry 0 is the item for both order buttons.
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Mirrors orderButton.
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Consultations share pendingAction 3 with orders, so both end in the same
                        // preference writes.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Entry 1 backs both consult buttons.
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Mirrors consultButton.
            activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

        }
    }
}
