/*
 * When callback a gets a result whose a field is 0 and a non-null list, it attaches click handlers
 * to eight views of tipstopreventchildeczema. Each purchase handler stores a code in
 * activity.pendingAction and then passes parameters built around one list entry, together with the
 * activity, to billingClient.b. EczemaPurchaseHandler later branches on that same field: code 2 is
 * used for the ad layouts with entry 2, code 1 for the unlock buttons with entry 3, and code 3 for
 * the order buttons (entry 0) and the consult buttons (entry 1). The handlers capture this reply's
 * list, so every later click reads from it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.tipstopreventchildeczema;

import java.util.List;

public class EczemaSkuDetailsListener implements c.a.a.a.l {

    public final tipstopreventchildeczema activity;

    public EczemaSkuDetailsListener(tipstopreventchildeczema activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        int responseCode = billingResult.a;

        // If either test fails, no handler is attached, and these views keep any click handler
        // they had before.
        if (responseCode == 0 && skuDetailsList != null) {
            // pendingAction tells the consume listener which purchase was started
            activity.adCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // pendingAction is set before get(2), so on a list of fewer than three
                        // entries the exception reaches the catch with code 2 already stored.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 purchaseParams =
                                new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = purchaseParams.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Same behavior as adCrossLayout1: code 2 and entry 2.
            activity.adCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 purchaseParams =
                                new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = purchaseParams.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            activity.primaryUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A true proLocked starts a flow with code 1 and entry 3, which
                    // EczemaPurchaseHandler answers by passing "lock" and false to saveBoolean. A
                    // false proLocked opens AllProfeatures without touching pendingAction, and the
                    // else-if test is the exact complement, so one branch always runs.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 purchaseParams =
                                    new c.a.a.a.d.a_2();
                            purchaseParams.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = purchaseParams.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Mirrors primaryUnlockProButton: same gate, code 1 and entry 3.
            activity.secondaryUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 purchaseParams =
                                    new c.a.a.a.d.a_2();
                            purchaseParams.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = purchaseParams.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            activity.primaryOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The order buttons use entry 0 with code 3, which makes
                        // EczemaPurchaseHandler store dietitianInfo and the order message.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams =
                                new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = purchaseParams.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Same as primaryOrderButton.
            activity.secondaryOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams =
                                new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = purchaseParams.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            activity.primaryConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The consult buttons also use code 3 but pick entry 1, so
                        // EczemaPurchaseHandler treats them exactly like an order.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams =
                                new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = purchaseParams.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Same as primaryConsultButton.
            activity.secondaryConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams =
                                new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = purchaseParams.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
