/*
 * Receives the answer to the product query that PurchaseSetupListener sends through
 * billingClient.d, and binds click handlers on eight views of pnemonia4. This only happens when
 * field a of the result is 0 and the list is not null. Each handler stores a code in
 * activity.pendingAction, builds a d with d.a_2 from one list entry, and passes it with the
 * activity to billingClient.b. PnemoniaPurchaseResponseListener branches on the same field, so the
 * codes must match its branches: 2 for adsCross1 and adsCross2, 1 for the unlock-pro views, and 3
 * for order and consult.
 */
package app.diet.listeners4;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Pnemonia.pnemonia4;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class PurchaseButtonsListener implements l {
/**
 * The activity whose views, billingClient, proLocked and pendingAction the handlers below use.
 */
public final pnemonia4 activity;

    public PurchaseButtonsListener(pnemonia4 activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, final List<j> skuDetailsList) {
        // When a is non-zero or the list is null, nothing is bound, and the views keep any earlier
        // click listener.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // The two ad views behave alike: they use entry 2 of the list with pendingAction 2.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every exception is caught and dropped, so the click then does nothing
                    // visible. This includes an index past the end of a list with fewer than three
                    // entries.
                    try {
                        // Set before billingClient.b is called, so the code is already stored if
                        // that call leads to PnemoniaPurchaseResponseListener.a.
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        // Entries are picked by their position in the received list, not by
                        // product name.
                        builder.b(skuDetailsList.get(2));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(2));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });


            // Both unlock-pro views act the same way. While proLocked is true they use entry 3
            // with pendingAction 1; otherwise they start AllProfeatures without touching
            // pendingAction.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // proLocked is read on each click, so a change made after binding takes effect
                    // on the next click.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            d purchaseParams = builder.a();
                            activity.billingClient.b(activity, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }

                }
            });


            // Same behaviour as unlockProButton.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            d purchaseParams = builder.a();
                            activity.billingClient.b(activity, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.proLocked) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }

                }
            });

            // Order views use entry 0 and consult views use entry 1. All four set pendingAction 3,
            // so PnemoniaPurchaseResponseListener handles both kinds in one branch.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Same as orderButton: entry 0 with code 3.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Consult views differ from the order views only by using entry 1.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        d purchaseParams = builder.a();
                        activity.billingClient.b(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
