/*
 * Implements the l callback. When the result's a field is 0 and the list is non-null, it attaches
 * click handlers to nine views of Activity1. Each handler stores a code in activity.pendingAction,
 * builds a d from the list entry at a fixed index with d.a_2, and passes it with the activity to
 * mBillingClient.b. The three adsCrossLayout views use index 2 with code 2, unlock_pro and
 * unlock_pro1 use index 3 with code 1, and the order and consult buttons use indices 0 and 1 with
 * code 3. PurchaseRestoreListener branches on the same pendingAction field.
 */
package app.jaundice.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Jaundice.Activity1;

import java.util.List;

public class PurchaseQueryListener implements l {
    public final Activity1 activity;

    public PurchaseQueryListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void a(e responseCode, List<j> skuDetails) {
        // On any other result, or a null list, no setOnClickListener call runs, so the views keep
        // their previous listeners.
        if (responseCode.a == 0 && skuDetails != null) {
            // Each anonymous handler captures this skuDetails list; a later successful callback
            // replaces the handlers with ones that hold the newer list.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Code 2 selects the PurchaseRestoreListener branch that clears "check" in
                        // paymentPrefs while check is true. The code is stored before
                        // mBillingClient.b is called.
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(2));
                        d flowParams = builder.a();
                        // Any exception is swallowed, including the one from get(2) on a list with
                        // fewer than three entries, so the click then shows nothing.
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            // Same handler as the first layout: index 2, code 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(2));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            // Third copy of the index 2, code 2 handler.
            activity.adsCrossLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(2));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            // Process the result.
            activity.unlock_pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // activity.lock is copied at click time, not when the handler is attached, so
                    // the same button switches to opening AllProfeatures once the field is false.
                    boolean lockEnabled = activity.lock;
                    if (lockEnabled) {
                        try {
                            // Code 1 selects the PurchaseRestoreListener branch that writes "lock"
                            // false to proPrefs.
                            activity.pendingAction = 1;

                            d.a_2 builder = new d.a_2();
                            // Index 3 needs at least four entries in the list.
                            builder.b(skuDetails.get(3));
                            d flowParams = builder.a();
                            activity.mBillingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            // Only IllegalStateException is handled on this path, and it raises an
                            // account toast; the cross-ad, order and consult handlers catch every
                            // Exception without any message.
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                        }
                    } else if (!lockEnabled) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Twin of unlock_pro, with the same index 3, code 1 and lock test.
            activity.unlock_pro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean lockEnabled = activity.lock;
                    if (lockEnabled) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetails.get(3));
                            d flowParams = builder.a();
                            activity.mBillingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                        }
                    }//otherwise this button opens the pro features screen
                    else if (!lockEnabled) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // The order buttons use index 0 and code 3; code 3 makes PurchaseRestoreListener save
            // dietitian and an order note into diet_preferences.
            activity.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 3 is stored before the call, so it is already set whenever
                        // mBillingClient.b returns.
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            // Copy of the order handler for the second order button.
            activity.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            // The consult buttons store the same code 3 as the order buttons but use index 1, so
            // pendingAction alone cannot tell the two apart.
            activity.consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });


            // Copy of the consult handler for the second consult button.
            activity.consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });

        }
    }

}
