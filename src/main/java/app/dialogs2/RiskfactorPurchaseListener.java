/*
 * Sets up the riskfactor screen's purchase click handlers once the product list arrives. This
 * requires field a of the result to be 0 and the list to be non-null. Each handler sets
 * activity.purchaseOption, then builds a c.a.a.a.d from one list entry and gives it with the
 * activity to billingClient.b, so RiskfactorStateListener can tell what was bought. The ad views
 * use entry 2, the order buttons entry 0 and the consult buttons entry 1. The unlock buttons use
 * entry 3 while lock is true and otherwise open AllProfeatures.
 */
package app.dialogs2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.riskfactor;

import java.util.List;

public class RiskfactorPurchaseListener implements c.a.a.a.l {
    public final riskfactor activity;

    public RiskfactorPurchaseListener(riskfactor activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetails) {
        // If a is nonzero or the list is null, none of the eight views gets a new listener.
        if (billingResult.a == 0
                && skuDetails != null) {

            // adsCross1 and adsCross2 share identical handlers, so edits to one belong in the
            // other.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // purchaseOption is set before the flow begins, so RiskfactorStateListener
                        // sees 2 for this purchase.
                        activity.purchaseOption = 2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        // Entry 2 is the position of "stop.ads" in the list sent by
                        // RiskfactorBillingListener.
                        flowParamsBuilder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        // Every exception in this block, including a list shorter than three
                        // entries, falls into the empty catch, so the click has no visible effect.
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) { /* ignored */ }
                }
            });

            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseOption = 2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) { /* ignored */ }
                }
            });


            // The unlock buttons read lock at click time. While it is true they start the purchase
            // of entry 3, and once it is false they open AllProfeatures instead.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.lock) {
                        try {
                            activity.purchaseOption = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            // Entry 3 is the position of "unlock.pro", the last requested id.
                            flowParamsBuilder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is handled, with a stack trace and a
                            // toast; other exceptions from this block leave onClick.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.lock) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }

                }
            });
            // Same behaviour as unlockProButton, for its second copy.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.lock) {
                        try {
                            activity.purchaseOption = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            flowParamsBuilder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.lock) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }

                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Orders and consultations both use purchaseOption 3 and differ only in
                        // the list entry.
                        activity.purchaseOption = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        // Entry 0 is the position of "diet.chart", the first requested id.
                        flowParamsBuilder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) { /* ignored */ }
                }
            });
            // Same handler as orderButton, repeated for orderButton1.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseOption = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) { /* ignored */ }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Setting 3 here makes RiskfactorStateListener store the dietitian order
                        // number.
                        activity.purchaseOption = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        // Entry 1 is the position of "dietitian.consultation" in the requested
                        // list.
                        flowParamsBuilder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) { /* ignored */ }
                }
            });


            // Same handler as consultButton, repeated for consultButton1.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseOption = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) { /* ignored */ }
                }
            });


        }
    }
}
