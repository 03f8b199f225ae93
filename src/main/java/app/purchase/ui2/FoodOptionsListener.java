/*
 * Wires the purchase buttons of a Foodandnutrition screen once method a delivers a result and a
 * list. It does this only when the result's field a is 0 and the list is non-null. Each handler
 * then records a pending action code on the activity, builds a d through d.a_2 from one list
 * entry, and passes it with the activity to billingClient.b. FoodResponseListener later reads
 * pendingAction to decide what to store, so the code is always set before that call. Order buttons
 * use entry 0, consult buttons entry 1, the two ads layouts entry 2 and the pro buttons entry 3.
 */
package app.purchase.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Tetanus.Foodandnutrition;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class FoodOptionsListener implements l {
    /**
     * Activity whose views, billingClient, pendingAction and proLocked flag the handlers read and
     * write; it is kept for as long as the views hold the handlers.
     */
    public final Foodandnutrition activity;

    public FoodOptionsListener(Foodandnutrition sevenActivity) {
        activity = sevenActivity;
    }

    @Override
    public void a(final e billingResult, final List<j> skuDetails1) {
        // Process the result.
        if (billingResult.a == 0 && skuDetails1 != null) {

            // Code 2 leads FoodResponseListener to the "check" branch. Entry 2 needs at least
            // three list items; any exception, an out-of-range index included, is swallowed and
            // the click does nothing.
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;

                        d.a_2 billingFlowParamsBuilder =
                                new d.a_2();
                        billingFlowParamsBuilder.b((j) skuDetails1.get(2));
                        d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Same handler as adsCross1Layout, so both layouts lead to entry 2 with code 2.
            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;

                        d.a_2 billingFlowParamsBuilder =
                                new d.a_2();
                        billingFlowParamsBuilder.b((j) skuDetails1.get(2));
                        d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Branches on proLocked at click time. While it is true, the handler sets code 1 and
            // passes entry 3 to billingClient.b; once it is false, it starts AllProfeatures and
            // makes no billing call.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {

                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;

                            d.a_2 billingFlowParamsBuilder =
                                    new d.a_2();
                            billingFlowParamsBuilder.b((j) skuDetails1.get(3));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }

            });

            // Second pro button with the same two-way choice. Because proLocked is read when the
            // button is clicked, a later change to the flag takes effect without rewiring.
            activity.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;

                            d.a_2 billingFlowParamsBuilder =
                                    new d.a_2();
                            billingFlowParamsBuilder.b((j) skuDetails1.get(3));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });

            // Code 3 makes FoodResponseListener store orderNumber under "dietitian" together with
            // the info message.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    try{
                        activity.pendingAction = 3;

                        d.a_2 billingFlowParamsBuilder =
                                new d.a_2();
                        billingFlowParamsBuilder.b((j) skuDetails1.get(0));
                        d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception e) {}
                }
            });

            // Second order button, identical to orderButton: entry 0 and code 3.
            activity.order1Button.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        d.a_2 billingFlowParamsBuilder =
                                new d.a_2();
                        billingFlowParamsBuilder.b((j) skuDetails1.get(0));
                        d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception e){}
                }
            });

            // Consult buttons share code 3 with the order buttons, so both reach the same branch
            // in FoodResponseListener; they differ only in using entry 1.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        d.a_2 billingFlowParamsBuilder =
                                new d.a_2();
                        billingFlowParamsBuilder.b((j) skuDetails1.get(1));
                        d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ex){}

                }
            });
            // Second consult button, again entry 1 with code 3.
            activity.consult1Button.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    try{
                        activity.pendingAction = 3;

                        d.a_2 billingFlowParamsBuilder =
                                new d.a_2();
                        billingFlowParamsBuilder.b((j) skuDetails1.get(1));
                        d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ex){}

                }
            });
        }
    }
}
