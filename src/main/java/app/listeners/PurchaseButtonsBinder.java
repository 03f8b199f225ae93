/*
 * Implements interface l for Tipstopreventcradlecap. When billingResult.a is 0 and the list is
 * present, it attaches click handlers. Each handler sets activity.purchaseAction, then passes one
 * list entry, built through d.a_2, together with the activity to billingClient.b.
 * PreventionStateListener reads purchaseAction afterwards to choose which preferences to change.
 * Entries are chosen by position: 2 for crossLayout1, 3 for unlocking, 0 for orders and 1 for
 * consults.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.Tipstopreventcradlecap;

import java.util.List;

public class PurchaseButtonsBinder implements l {

    public final Tipstopreventcradlecap activity;

    public PurchaseButtonsBinder(Tipstopreventcradlecap activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, List<j> skuDetailsList) {
        // A non-zero a or a null list leaves the views without these handlers.
        if (billingResult.a == 0 && skuDetailsList != null) {
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseAction = 2;
                        d.a_2 billingBuilder = new d.a_2();
                        billingBuilder.b(skuDetailsList.get(2));
                        d billingFlowParams = billingBuilder.a();
                        // billingClient.b gets the activity itself and the built params;
                        // purchaseAction is already set even if this call throws.
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {


                    }
                }
            });

            // Records action 2 before launching, so the later listener passes "check" and false on
            // to AppUtils.saveBoolean when paymentValue is true.
            activity.crossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseAction = 2;
                        d.a_2 billingBuilder = new d.a_2();
                        // get(2) requires at least three entries; otherwise
                        // IndexOutOfBoundsException is thrown and caught below with no further
                        // action.
                        billingBuilder.b(skuDetailsList.get(2));
                        d billingFlowParams = billingBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {


                    }
                }
            });
            // Both unlock views share the same handler logic; only the view differs.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When proValue is true, a tap starts a type 1 purchase of the fourth entry;
                    // when it is false, the tap opens AllProfeatures directly.
                    if (activity.proValue) {
                        try {
                            activity.purchaseAction = 1;
                            d.a_2 billingBuilder = new d.a_2();
                            billingBuilder.b(skuDetailsList.get(3));
                            d billingFlowParams = billingBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proValue) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        // Opening AllProfeatures needs no list entry, so this branch works
                        // whatever the list holds.
                        activity.startActivity(intent);
                    }
                }
            });

            // Behaves identically to unlockProButton1.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proValue) {
                        try {
                            activity.purchaseAction = 1;
                            d.a_2 billingBuilder = new d.a_2();
                            billingBuilder.b(skuDetailsList.get(3));
                            d billingFlowParams = billingBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proValue) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Action 3 is shared by the order and consult buttons, so
                        // PreventionStateListener cannot tell them apart.
                        activity.purchaseAction = 3;
                        d.a_2 billingBuilder = new d.a_2();
                        // Orders use the first entry; an empty list throws here, and the exception
                        // is caught below.
                        billingBuilder.b(skuDetailsList.get(0));
                        d billingFlowParams = billingBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {


                    }
                }
            });

            // Uses the same action and entry as orderButton1.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseAction = 3;
                        d.a_2 billingBuilder = new d.a_2();
                        billingBuilder.b(skuDetailsList.get(0));
                        d billingFlowParams = billingBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseAction = 3;
                        d.a_2 billingBuilder = new d.a_2();
                        // Consults use the second entry.
                        billingBuilder.b(skuDetailsList.get(1));
                        d billingFlowParams = billingBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {


                    }
                }
            });

            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Like the orders, this consult handler records action 3, but with the
                        // second entry.
                        activity.purchaseAction = 3;
                        d.a_2 billingBuilder = new d.a_2();
                        billingBuilder.b(skuDetailsList.get(1));
                        d billingFlowParams = billingBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {


                    }
                }
            });
        }
    }
}
