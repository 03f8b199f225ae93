/*
 * Receives the product-details answer for ActivityConsFive. When billingResult.a is 0 and the list
 * is not null, it wires eight views to start purchase flows for fixed positions in that list. Each
 * handler records a pendingAction code on the activity: 2 for the two ad-cross views, 1 for the
 * two unlock-pro buttons, and 3 for the order and consult buttons. It then passes params built
 * from one list entry to activity.billingClient.b. FiveResultListener later reads the same
 * pendingAction field to decide which preference to change.
 */
package app.billing.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Constipation.ActivityConsFive;

import java.util.List;

public class FiveSkuListener implements c.a.a.a.l {

    public final ActivityConsFive activity;

    public FiveSkuListener(ActivityConsFive activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // Any value other than 0 in billingResult.a returns before any listener is set, so every
        // view keeps the listener it had before.
        if (billingResult.a != 0) {
            return;
        }
        // A null list is handled the same way. The anonymous handlers below capture this list, so
        // every later click indexes into the list from this one callback.
        if (skuDetailsList != null) {
            // Both ad-cross views use position 2. Each click builds new params from that entry
            // rather than reusing earlier ones.
            activity.topAdCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Set before billingClient.b is called, so the code is already on the
                        // activity when FiveResultListener reads it.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        // billingFlowParams.b takes the entry and a() builds the params. Any
                        // exception in this block, including get(2) on a list of two or fewer
                        // entries, is caught, and the click then does nothing visible.
                        billingFlowParams.b(skuDetailsList.get(2));
                        c.a.a.a.d params = billingFlowParams.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception e) {
                    }
                }
            });
            // Same flow as the top cross, wired to the bottom cross view.
            activity.bottomAdCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        billingFlowParams.b(skuDetailsList.get(2));
                        c.a.a.a.d params = billingFlowParams.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception e) {
                    }
                }
            });
            // The action depends on proLocked at click time, not when the listener was set. While
            // it is true, a click starts a flow for position 3 with pendingAction 1; once it is
            // false, a click opens AllProfeatures.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                            billingFlowParams.b(skuDetailsList.get(3));
                            c.a.a.a.d params = billingFlowParams.a();
                            activity.billingClient.b(activity, params);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is handled here. The user then sees a
                            // toast asking them to add a Google account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!activity.proLocked) {
                        // Reached only when proLocked is false. No purchase flow starts, and
                        // pendingAction keeps its previous value.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Second unlock button, with the same behaviour as unlockProButton.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                            billingFlowParams.b(skuDetailsList.get(3));
                            c.a.a.a.d params = billingFlowParams.a();
                            activity.billingClient.b(activity, params);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Order buttons use position 0 and consult buttons position 1, but all four set
            // pendingAction 3. FiveResultListener therefore handles both kinds of purchase through
            // the same branch.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        billingFlowParams.b(skuDetailsList.get(0));
                        c.a.a.a.d params = billingFlowParams.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception e) {
                    }
                }
            });

            // Second order button, with the same handler as orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        billingFlowParams.b(skuDetailsList.get(0));
                        c.a.a.a.d params = billingFlowParams.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception e) {
                    }
                }
            });

            // Position 1 of the list, with pendingAction 3 as for the order buttons.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        billingFlowParams.b(skuDetailsList.get(1));
                        c.a.a.a.d params = billingFlowParams.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception e) {
                    }
                }
            });

            // Second consult button, with the same handler as consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        billingFlowParams.b(skuDetailsList.get(1));
                        c.a.a.a.d params = billingFlowParams.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
