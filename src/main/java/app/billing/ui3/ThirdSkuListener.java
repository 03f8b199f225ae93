/*
 * Receives the product-details answer for ActivityConsThird. When billingResult.a is 0 and the
 * list is not null, it wires eight views to start purchase flows for fixed list positions. Each
 * handler sets activity.pendingAction first: 2 for the two ad-cross layouts, 1 for the
 * unlock_pro11 and unlock_pro12 buttons, and 3 for the order and consult buttons. It then hands
 * params built from one entry to activity.billingClient.b. ThirdResultListener reads that same
 * field to pick which preference to change.
 */
package app.billing.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Constipation.ActivityConsThird;

import java.util.List;

public class ThirdSkuListener implements c.a.a.a.l {

    public final ActivityConsThird activity;

    public ThirdSkuListener(ActivityConsThird activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // Any other value of billingResult.a returns before any listener is set, leaving every
        // view with its previous listener.
        if (billingResult.a != 0) {
            return;
        }
        // A null list is treated the same way. The handlers capture this list, so every later
        // click indexes into the list from this one callback.
        if (skuDetailsList != null) {
            // Both ad-cross layouts use position 2, and each click builds new params from that
            // entry.
            activity.adsLayoutCrossOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Set before billingClient.b is called, so ThirdResultListener finds the
                        // code already on the activity.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        // billingFlowParams.b takes the entry and a() builds the params. Any
                        // exception in this block, such as get(2) on a list of two or fewer
                        // entries, is caught, and the click then does nothing visible.
                        billingFlowParams.b(skuDetailsList.get(2));
                        c.a.a.a.d params = billingFlowParams.a();
                        activity.billingClient.b(activity, params);
                    } catch (Exception e) {
                    }
                }
            });
            // Same flow as adsLayoutCrossOne, wired to the second cross layout.
            activity.adsLayoutCrossTwo.setOnClickListener(new View.OnClickListener() {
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
            // pro_lock is read at click time. While it is true, a click starts a flow for position
            // 3 with pendingAction 1; once it is false, a click opens AllProfeatures.
            activity.unlock_pro11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.pro_lock) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                            billingFlowParams.b(skuDetailsList.get(3));
                            c.a.a.a.d params = billingFlowParams.a();
                            activity.billingClient.b(activity, params);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is handled. The user then sees a toast
                            // asking to add a Google account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!activity.pro_lock) {
                        // Reached only when pro_lock is false. No purchase flow starts, and
                        // pendingAction keeps its earlier value.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Second unlock button, with the same behaviour as unlock_pro11.
            activity.unlock_pro12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.pro_lock) {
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
                    else if (!activity.pro_lock) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Order buttons use position 0 and consult buttons position 1, yet all four set
            // pendingAction 3. ThirdResultListener therefore stores the same dietitian and info
            // entries for either purchase.
            activity.order_button.setOnClickListener(new View.OnClickListener() {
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

            // Second order button, with the same handler as order_button.
            activity.order_button1.setOnClickListener(new View.OnClickListener() {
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

            // Position 1 of the list, with pendingAction 3 like the order buttons.
            activity.consult_button.setOnClickListener(new View.OnClickListener() {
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

            // Second consult button, with the same handler as consult_button.
            activity.consult_button1.setOnClickListener(new View.OnClickListener() {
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
