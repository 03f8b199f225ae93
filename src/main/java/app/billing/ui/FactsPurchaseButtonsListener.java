/*
 * Takes the product-details reply requested by FactsBillingSetupListener and, on status 0 with a
 * non-null list, attaches click handlers to eight views of the Myth_and_facts activity. Each
 * handler stores a pendingAction code on the activity and builds parameters from one list entry.
 * It then calls billingClient.b with the activity. FactsPurchaseStateListener reads that same
 * field to choose which preference to update. The codes are 2 for the ads views with entry 2, 1
 * for the unlock buttons with entry 3, and 3 for the order and consult buttons with entries 0 and
 * 1.
 */
package app.billing.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChickenPox.Myth_and_facts;

import java.util.List;

public class FactsPurchaseButtonsListener implements c.a.a.a.l {
    public final Myth_and_facts activity;

    public FactsPurchaseButtonsListener(Myth_and_facts activity) {
        this.activity = activity;
    }
    /**
     * skuDetailsList is final so the handlers can capture it, and each click reads it when tapped.
     */
    @Override
    public void a(c.a.a.a.e result, final List<c.a.a.a.j> skuDetailsList) {
        // On a nonzero status or a null list no listener is set, so the views keep whatever click
        // handlers they already had.
        if (result.a == 0 && skuDetailsList != null) {
            // Process the result.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The code is set before the flow starts because the result handler reads
                        // it to know what was bought. A click on another button overwrites it.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Entry 2 lines up with "stop.ads" in the request order. A list shorter
                        // than three makes get throw, and the empty catch turns the click into a
                        // no-op.
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity,billingFlowParams);

                    } catch (Exception e) {

                    }
                }
            });
            // Second ads view, with the same code and entry as adsCrossLayout1, so both start the
            // same purchase.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // While activity.locked is true this starts a purchase of entry 3 with code 1.
            // Otherwise it opens AllProfeatures directly.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.locked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Behaves exactly like unlockProButton1.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.locked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Order buttons take entry 0 with code 3. The consult buttons also use code 3, so the
            // result handler treats both purchases alike.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Second order button, with the same entry and code as orderButton1.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Consult buttons take entry 1. Any exception, including a short list, is caught and
            // ignored.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Same entry and code as consultButton1.
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
