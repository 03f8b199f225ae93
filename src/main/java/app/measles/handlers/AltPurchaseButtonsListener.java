/*
 * Wires eight purchase buttons on a howshouldicaremybaby screen once the product list arrives with
 * code 0 and is not null. Each click writes a number into activity.pendingAction (2 for the two ad
 * layouts, 1 for the two unlock-pro buttons, 3 for the order and consult pairs) and passes one
 * fixed position of the list to activity.billingClient.b. AltPurchaseResultListener later branches
 * on that same field, so the number is set before the call. Every button has its own copy of the
 * launch helper, so a change to how flow parameters are built must be made in all eight.
 */
package app.measles.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Measels.howshouldicaremybaby;

import java.util.List;

public class AltPurchaseButtonsListener implements c.a.a.a.l {

    /**
     * Screen whose buttons, billingClient, lockEnabled flag and pendingAction field are all read
     * or written by the click handlers below.
     */
    public final howshouldicaremybaby activity;

    public AltPurchaseButtonsListener(howshouldicaremybaby activity) {
        this.activity = activity;
    }

    /**
     * Runs with the reply to the product request. When the code is not 0 or the list is null, no
     * listener is set here, so the buttons keep whatever click listener they already had. Each
     * anonymous listener captures the products list and reads it only at click time.
     */
    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> 
                products)   {
        // response code 0 means the product details were loaded
        if (billingResult.a == 0 && products != null) {

            //Button 1
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // pendingAction is written before the list lookup, so if get(2) throws on
                        // a list of fewer than three entries, the value stays 2, the catch below
                        // swallows the exception, and no purchase starts.
                        activity.pendingAction = 2;
                        launchPurchaseFlow(products.get(2));
                    } catch (Exception e) {
                    }
                }

                // Packs the chosen entry into a c.a.a.a.d through builder a_2 (b adds the entry, a
                // builds) and passes it, with the activity, to billingClient.b.
                private void launchPurchaseFlow(c.a.a.a.j skuDetails) {
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetails);
                    final c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b(activity, flowParams);
                }
            });

            //Button 2
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Same index and pendingAction as Button 1, so both ad layouts lead to the
                        // same list entry.
                        activity.pendingAction = 2;
                        launchPurchaseFlow(products.get(2));
                    } catch (Exception e) {
                    }
                }

                private void launchPurchaseFlow(c.a.a.a.j skuDetails) {
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetails);
                    final c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b(activity, flowParams);
                }
            });

            //Button 3
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A purchase starts only while lockEnabled is true; otherwise the pro features
                    // screen opens directly.
                    if (activity.lockEnabled) {
                        try {
                            // Value 1 selects the branch in the result listener that clears the
                            // "lock" flag.
                            activity.pendingAction = 1;
                            launchPurchaseFlow(products.get(3));

                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is caught here, while the ad and order
                            // buttons catch every Exception; any other exception, such as get(3)
                            // on a list of three or fewer entries, leaves onClick.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.lockEnabled) {
                        // Reached when lockEnabled is false; the else-if test is the negation of
                        // the first test.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }
                }

                private void launchPurchaseFlow(c.a.a.a.j skuDetails) {
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetails);
                    final c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b(activity, flowParams);
                }
            });

            //Button 4
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Same check and index as Button 3, on the second unlock-pro view.
                    if (activity.lockEnabled) {
                        try {
                            activity.pendingAction = 1;
                            launchPurchaseFlow(products.get(3));

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.lockEnabled) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }
                }

                private void launchPurchaseFlow(c.a.a.a.j skuDetails) {
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetails);
                    final c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b(activity, flowParams);
                }
            });

            //Button 5
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The order and consult buttons all use pendingAction 3, so the result
                        // listener takes the same branch for both; only the list index differs (0
                        // here, 1 for the consult buttons).
                        activity.pendingAction = 3;
                        launchPurchaseFlow(products.get(0));
                    } catch (Exception e) {
                    }
                }

                private void launchPurchaseFlow(c.a.a.a.j skuDetails) {
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetails);
                    final c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b(activity, flowParams);

                }
            });

            //Button 6
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Second order view, identical to Button 5.
                        activity.pendingAction = 3;
                        launchPurchaseFlow(products.get(0));
                    } catch (Exception e) {
                    }
                }

                private void launchPurchaseFlow(c.a.a.a.j skuDetails) {
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetails);
                    final c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b(activity, flowParams);

                }
            });

            //Button 7
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        // Consult buttons use index 1 with the same pendingAction 3.
                        launchPurchaseFlow(products.get(1));
                    } catch (Exception e) {
                    }
                }

                private void launchPurchaseFlow(c.a.a.a.j skuDetails) {
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetails);
                    final c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b(activity, flowParams);

                }
            });

            //Button 8
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        // Second consult view, identical to Button 7.
                        launchPurchaseFlow(products.get(1));
                    } catch (Exception e) {
                    }
                }

                private void launchPurchaseFlow(c.a.a.a.j skuDetails) {
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetails);
                    final c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b(activity, flowParams);

                }
            });
        }
    }
}
