/*
 * Attaches purchase handlers to the buttons of a nine screen when method a gets a result whose
 * field a is 0 and a non-null list. Each handler stores an action code in pendingAction, then
 * builds a d with d.a_2 from one list entry and passes it with the activity to billingClient.b.
 * PurchaseResponseListener reads that code afterwards to pick what to save. Entries 0 and 1 serve
 * the order and consult buttons, entry 2 the two ads layouts, and entry 3 the two pro buttons. The
 * pro buttons open AllProfeatures instead when lockEnabled is false.
 */
package app.purchase.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Tetanus.nine;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class NineOptionsListener implements l {


    /**
     * Screen that owns the buttons, billingClient, pendingAction and lockEnabled touched by every
     * handler below.
     */
    public final nine activity;

    public NineOptionsListener(nine nineActivity) {
        activity = nineActivity;
    }

    @Override
    public void a(final e billingResult, final List<j> skuDetails1) {
        // Process the result.
        if (billingResult.a == 0 && skuDetails1 != null) {

            // Code 2 selects the "check" branch of PurchaseResponseListener. The broad catch also
            // absorbs a list shorter than three, leaving the tap without effect.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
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

            // Mirrors adsCrossLayout1: entry 2, code 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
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


            // While lockEnabled is true, the handler records code 1 and passes entry 3 to
            // billingClient.b. When it is false, it only starts AllProfeatures.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {

                    if (activity.lockEnabled) {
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
                    } else if (!activity.lockEnabled) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }

            });

            // Copy of the unlockProButton handler for the second pro button. lockEnabled is
            // evaluated per tap, not when the listener is attached.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    if (activity.lockEnabled) {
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
                    } else if (!activity.lockEnabled) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });

            // Code 3 drives the branch that saves dietitianInfo under "dietitian".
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

            // Same as orderButton, using entry 0.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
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

            // Consult buttons also record code 3, so PurchaseResponseListener handles them exactly
            // like order buttons; the only difference is entry 1.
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
            // Second consult button: entry 1, code 3.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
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
