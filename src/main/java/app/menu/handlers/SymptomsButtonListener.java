/*
 * Turns the product-details answer into purchase buttons for the symptoms screen. On an OK result
 * with a non-null list, eight views get click handlers. Each stores a purchase kind in
 * activity.pendingAction and launches the billing flow for the list entry at a fixed index: 0 for
 * the order views, 1 for consultation, 2 for the ad-close layouts, 3 for unlock pro. These are the
 * positions those IDs hold in the list SymptomsBillingSetup queries. The kinds use the same
 * numbers as the other screens' handlers: 1 for unlock, 2 for ad close, 3 for order or
 * consultation.
 */
package app.menu.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.symptomsofstaph;

import java.util.List;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

public class SymptomsButtonListener implements SkuDetailsResponseListener{

    /**
     * Screen whose views, billing client, locked flag and pendingAction every handler here reads
     * or writes.
     */
    public final symptomsofstaph activity;

    public SymptomsButtonListener(symptomsofstaph Activity) {this.activity = Activity;

    }

    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, final List<SkuDetails> skuDetailsList) {


        // Process the result.


        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {





            // Wired only when the result is OK and the list is non-null. Each handler closes over
            // this response's list, so a later response would rebind the views to its own list.
            activity.topAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // Stored before the launch so the kind is already recorded when the flow
                        // starts.
                        activity.pendingAction = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        // The returned BillingResult is not inspected. Any exception while
                        // building or launching ends the click without a message.
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }


                }
            });


            // Same handler as topAdsCrossLayout, so both close views start the same purchase.
            activity.bottomAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }


                }
            });






            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // locked is read on each click, so once it is false the same button opens
                    // AllProfeatures without being rewired.
                    if(activity.locked) {

                        try {

                            activity.pendingAction  = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            // Only IllegalStateException is caught on this path. The toast asks
                            // the user to add an account to the device.
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }

                    else if(!activity.locked)

                    {
                        // Reached whenever locked is false.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }



                }

            });


            // Copy of unlockProButton's handler for the alternate unlock view.
            activity.unlockProButtonAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.locked) {

                        try {

                            activity.pendingAction  = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }

                    else if(!activity.locked)

                    {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });







            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // 3 is shared with the consultation views, even though they launch
                        // different entries (index 0 versus index 1).
                        activity.pendingAction =3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }

                }
            });


            // Alternate order view, same handler as orderButton.
            activity.orderButtonAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.pendingAction =3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }

                }
            });




            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // Consultation launches index 1 under the same pendingAction 3 that
                        // ordering uses.
                        activity.pendingAction =3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });

            // Alternate consultation view, identical to consultButton.
            activity.consultButtonAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        activity.pendingAction =3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });


        }







    }
}
