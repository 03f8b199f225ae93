/*
 * Wires the Whatiseczema purchase views once product details come back from the billing client.
 * Handlers are attached only for response code 0 with a non-null list; otherwise every view keeps
 * its earlier handler. Each handler writes a code into the activity's pendingAction, then launches
 * a purchase flow for one entry of the returned list, picked by position. The codes are 2 for the
 * adscross views, 1 for the unlock buttons and 3 for the order and consult buttons. The positions
 * are 2, 3, 0 and 1 respectively. When proLocked is false, the unlock buttons open AllProfeatures
 * instead of billing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.Whatiseczema;

import java.util.List;

public class WhatIsEczemaSkuCallback implements SkuDetailsResponseListener {

     /**
      * The handlers below read this activity's billingClient and proLocked and write its
      * pendingAction.
      */
     public final Whatiseczema activity;

     public WhatIsEczemaSkuCallback(Whatiseczema whatiseczema) {
          activity = whatiseczema;
     }

     @Override
     public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {

          // Code 0 is BillingResponseCode.OK. The list is final so that every click handler can
          // index into it later, possibly long after this callback has returned.
          if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {

               // adscross1 buys the entry at position 2. Any exception is caught and dropped, for
               // example an IndexOutOfBoundsException when fewer than three details arrived, so
               // the click then has no visible effect.
               activity.adscross1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         try {
                              // pendingAction is written before the flow starts, so code that runs
                              // after the purchase can tell which kind of button began it.
                              activity.pendingAction = 2;
                              BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(2)).build();
                              activity.billingClient.launchBillingFlow(activity, flowParams);

                         } catch (Exception e) {

                         }

                    }
               });


               // adscross2 does exactly what adscross1 does: code 2, then the entry at position 2.
               activity.adscross2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         try {
                              activity.pendingAction = 2;
                              BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(2)).build();

                              activity.billingClient.launchBillingFlow(activity, flowParams);
                         } catch (Exception e) {

                         }

                    }
               });


               activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                         // Locked means the pro purchase (position 3) is started. Unlocked means
                         // the user already has access, so AllProfeatures opens with no billing
                         // call.
                         if (activity.proLocked) {
                              try {
                                   activity.pendingAction = 1;
                                   BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(3)).build();
                                   // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                   activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                              } catch (IllegalStateException e) {

                                   // Only IllegalStateException is caught here, shown as a toast
                                   // asking for an account. Unlike in the adscross and order
                                   // handlers, other exception types are not caught.
                                   e.printStackTrace();
                                   Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                              }
                         } else if (!activity.proLocked) {
                              Intent myIntent = new Intent(activity, AllProfeatures.class);
                              activity.startActivity(myIntent);
                         }

                    }
               });

               // unlockProButton1 repeats unlockProButton exactly, for the second unlock view.
               activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                         if (activity.proLocked) {
                              try {
                                   activity.pendingAction = 1;
                                   BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(3)).build();
                                   // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                   activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                              } catch (IllegalStateException e) {

                                   e.printStackTrace();
                                   Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                              }

                         } else if (!activity.proLocked) {
                              Intent myIntent = new Intent(activity, AllProfeatures.class);
                              activity.startActivity(myIntent);

                         }
                    }
               });


               // setting onclicklistener for buy buttons
               activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         try {
                              activity.pendingAction = 3;
                              // Both order buttons buy the entry at position 0. They share code 3
                              // with the consult buttons, so pendingAction alone does not tell an
                              // order from a consultation.
                              BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();

                              activity.billingClient.launchBillingFlow(activity, flowParams);
                         } catch (Exception e) {

                         }
                    }
               });

               // orderButton1 mirrors orderButton: code 3, then position 0, with exceptions
               // dropped.
               activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         try {
                              activity.pendingAction = 3;
                              BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();

                              activity.billingClient.launchBillingFlow(activity, flowParams);
                         } catch (Exception e) {

                         }

                    }
               });


               // Both consult buttons buy the entry at position 1, also under code 3.
               activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         try {
                              activity.pendingAction = 3;
                              BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();

                              activity.billingClient.launchBillingFlow(activity, flowParams);
                         } catch (Exception e) {

                         }

                    }
               });

               // consultButton1 mirrors consultButton: code 3, then position 1.
               activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         try {
                              activity.pendingAction = 3;
                              BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();

                              activity.billingClient.launchBillingFlow(activity, flowParams);
                         } catch (Exception e) {

                         }
                    }
               });


          }
     }
}
