/*
 * Wires the purchase buttons of the complications screen after a product query answers:
 * ComplicationsInAppQueryListener passes a new instance as the listener for its query, and a then
 * receives the result and the product list. Each click handler first stores in
 * activity.pendingAction which kind of purchase is starting (2 for the adsCross buttons, 1 for the
 * unlock buttons, 3 for the order and consult buttons). It then picks one product from the list by
 * position and hands parameters built from it to activity.billingClient.b.
 * ComplicationsStateResultHandler branches on that same pendingAction field, so the value written
 * here decides which preference it updates.
 */
package app.dialogs2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.complications;

import java.util.List;

/**
 * Keeps no state of its own; every handler below reads and writes fields of the activity it was
 * built with.
 */
public class ComplicationsButtonBinder implements c.a.a.a.l {
    public final complications activity;


    /**
     * Handlers are installed only when billingResult.a is 0 and the list is non-null; otherwise
     * none of the eight buttons is touched here, and any listener set on them before stays in
     * place. Each handler captures this list, so every later click uses the products from this one
     * reply.
     */
    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {

        // A non-null empty list still passes this test; the handlers are installed and each click
        // then throws at its get call.
        if (billingResult.a == 0 && skuDetailsList != null) {

            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Any exception from the lookup, the builder or the launch is caught and
                    // discarded, so a failed click has no visible effect.
                    try {
                        // Written before the lookup, so if get(2) throws, the field still reads 2
                        // although no purchase was started.
                        activity.pendingAction = 2;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();

                        // Chosen by position: the request list built in
                        // ComplicationsInAppQueryListener names stop.ads at position 2. With two
                        // or fewer products this get throws IndexOutOfBoundsException, which the
                        // catch below swallows.
                        c.a.a.a.j skuDetails = skuDetailsList.get(2);
                        billingFlowParamsBuilder.b(skuDetails);
                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {

                    }


                }
            });

            // Same steps, product and pendingAction value as adsCross1, so either cross starts the
            // same purchase.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        activity.pendingAction = 2;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();

                        c.a.a.a.j skuDetails = skuDetailsList.get(2);
                        billingFlowParamsBuilder.b(skuDetails);
                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {

                    }


                }
            });
            //  ADSREMOVAL  ADSREMOVAL  ADSREMOVAL  ADSREMOVAL  ADSREMOVAL  ADSREMOVAL
            //  ADSREMOVAL  ADSREMOVAL  ADSREMOVAL  ADSREMOVAL  ADSREMOVAL  ADSREMOVAL
            //  UNLOCK PRO UNLOCK PRO UNLOCK PRO UNLOCK PRO UNLOCK PRO UNLOCK PRO  UNLOCK PRO

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                // Branches on activity.locked: true starts the purchase of the product at position
                // 3 with pendingAction 1, and false opens AllProfeatures. The else-if test is the
                // exact negation of the if, so each click runs exactly one branch.
                @Override
                public void onClick(View view) {

                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            // Creating BillingFlowParams builder and set sku
                            c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                    new c.a.a.a.d.a_2();
                            // Position 3 holds unlock.pro in the query's request list. Only
                            // IllegalStateException is caught below, so an
                            // IndexOutOfBoundsException from a list of three or fewer items leaves
                            // onClick uncaught.
                            c.a.a.a.j skuDetails = skuDetailsList.get(3);

                            billingFlowParamsBuilder.b(skuDetails);



                            // Getting BillingFlowParams from billingFlowParamsBuilder
                            c.a.a.a.d billingFlowParams =
                                    billingFlowParamsBuilder.a();

                            // Launching billing flow with BillingFlowParams
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException exception) {
                            // On IllegalStateException the trace is printed and a short toast asks
                            // for a Google account; pendingAction has already been set to 1.
                            exception.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }   else if (!activity.locked  ) {

                        // No billing call and no pendingAction change happen on this path; the
                        // click only navigates.
                        Intent Intent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(Intent);
                    }

                }
            });
            // Reads the same locked field as unlockProButton, so both unlock buttons switch from
            // buying to navigating together.
            activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            // Creating BillingFlowParams builder and set sku
                            c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                    new c.a.a.a.d.a_2();
                            c.a.a.a.j skuDetails = skuDetailsList.get(3);

                            billingFlowParamsBuilder.b(skuDetails);



                            // Getting BillingFlowParams from billingFlowParamsBuilder
                            c.a.a.a.d billingFlowParams =
                                    billingFlowParamsBuilder.a();

                            // Launching billing flow with BillingFlowParams
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }  else if (!activity.locked  ) {

                        Intent Intent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(Intent);
                    }

                }
            });

            //  Dietitian CONSULTATION Dietitian CONSULTATION Dietitian CONSULTATION
            //  Dietitian CONSULTATION  Dietitian CONSULTATION  Dietitian CONSULTATION

            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                // Uses pendingAction 3 and the product at position 0, which is diet.chart in the
                // request list; the handler's value-3 branch then stores the dietitian order
                // details.
                @Override
                public void onClick(View view) {

                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();

                        c.a.a.a.j skuDetails = skuDetailsList.get(0);
                        billingFlowParamsBuilder.b(skuDetails);
                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {

                    }


                }
            });

            // Duplicate of orderButton: same product position 0 and same pendingAction 3.
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();

                        c.a.a.a.j skuDetails = skuDetailsList.get(0);
                        billingFlowParamsBuilder.b(skuDetails);
                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {

                    }


                }
            });

            // Takes position 1, dietitian.consultation in the request list, but sets the same
            // pendingAction 3 as the order buttons, so ComplicationsStateResultHandler runs the
            // same branch for both purchases.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();

                        c.a.a.a.j skuDetails = skuDetailsList.get(1);
                        billingFlowParamsBuilder.b(skuDetails);
                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {

                    }


                }
            });
            // Duplicate of consultButton, with the same position 1 and pendingAction 3.
            activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();

                        c.a.a.a.j skuDetails = skuDetailsList.get(1);
                        billingFlowParamsBuilder.b(skuDetails);
                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {

                    }


                }
            });

        }
    }

    /**
     * Only stores the activity; no button gets a listener until a is called with a successful
     * result.
     */
    public ComplicationsButtonBinder(final complications activity) {
        this.activity = activity;
    }
}
