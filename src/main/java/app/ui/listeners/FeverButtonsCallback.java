/*
 * Once a SKU details query for the Howtomeasuretemperature screen succeeds, this class wires eight
 * click handlers onto that screen's views. Each handler stores a code in screen.pendingAction: 2
 * for the two adsCross layouts, 1 for the two openProFeatures buttons and 3 for the order and
 * consult buttons. It then starts the billing flow for a fixed index of the returned list, 2, 3, 0
 * or 1 respectively, so the list has to hold at least four entries in that order. The
 * openProFeatures buttons skip the purchase and open AllProfeatures when isLocked is false.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Howtomeasuretemperature;

import java.util.List;

/**
 * The list reaches the handlers through the final skuDetails parameter that each anonymous class
 * captures; this object keeps no copy of it.
 */
public class FeverButtonsCallback implements SkuDetailsResponseListener
{

   /**
    * Activity that supplies the views, billingClient and isLocked, receives pendingAction, and is
    * passed to launchBillingFlow and used as the Context for toasts and intents.
    */
   public final Howtomeasuretemperature screen;

    public FeverButtonsCallback(Howtomeasuretemperature screen)
    {
    this.screen=screen;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetails)
    {
        // Code 0 is the billing library's OK response; with any other code or a null list this
        // callback attaches no handler.
        if (billingResult.getResponseCode()==0 && skuDetails!=null)
        {

            // Both adsCross layouts buy index 2 under pendingAction 2. The index is read on click,
            // so a list shorter than three entries fails only then.
            screen.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The catch takes every exception, for example an index out of range, and
                    // drops it, leaving the click with no visible result.
                    try
                    {
                        // Stored before launchBillingFlow, so the code is already set when the
                        // flow starts.
                        screen.pendingAction=2;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        screen.billingClient.launchBillingFlow(screen,billingFlowParams);


                    }
                    catch(Exception ex)
                    {

                    }



                }
            });

            // Second adsCross layout, identical to the first.
            screen.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try
                    {
                        screen.pendingAction=2;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        screen.billingClient.launchBillingFlow(screen,billingFlowParams);


                    }
                    catch(Exception ex)
                    {

                    }
                }
            });

            // When isLocked is true, this buys index 3 under pendingAction 1; when it is false, it
            // opens AllProfeatures with no purchase.
            screen.openProFeatures.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(screen.isLocked)
                    {

                        try
                        {
                            screen.pendingAction=1;
                            com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();
                            screen.billingClient.launchBillingFlow(screen,billingFlowParams);
                        }

                        catch (IllegalStateException e)
                        {

                            // Only IllegalStateException is handled, by logging it and showing a
                            // toast that asks for a Google account to be added.
                            e.printStackTrace();
                            Toast.makeText(screen,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }



                    }
                    else if (!(screen.isLocked))
                    {
                        // Reached when isLocked is false; the condition is the negation of the one
                        // above, so each click takes exactly one branch.
                        Intent proFeatureIntent=new Intent(screen, AllProfeatures.class);
                        screen.startActivity(proFeatureIntent);

                    }


                }
            });
            // Same logic as openProFeatures; the two copies must be kept in step.
            screen.openProFeatures1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(screen.isLocked)
                    {

                        try
                        {
                            screen.pendingAction=1;
                            com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();
                            screen.billingClient.launchBillingFlow(screen,billingFlowParams);
                        }

                        catch (IllegalStateException e)
                        {

                            e.printStackTrace();
                            Toast.makeText(screen,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }



                    }
                    else if (!(screen.isLocked))
                    {
                        Intent proFeatureIntent=new Intent(screen, AllProfeatures.class);
                        screen.startActivity(proFeatureIntent);

                    }


                }
            });


            // The order buttons buy index 0 under pendingAction 3.
            screen.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        screen.pendingAction=3;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        screen.billingClient.launchBillingFlow(screen,billingFlowParams);

                    }
                    catch (Exception ex)
                    {

                    }


                }
            });

            // Second order button: index 0, pendingAction 3.
            screen.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        screen.pendingAction=3;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        screen.billingClient.launchBillingFlow(screen,billingFlowParams);

                    }
                    catch (Exception ex)
                    {

                    }


                }
            });


            // The consult buttons buy index 1 yet set the same pendingAction 3 as the order
            // buttons, so that code alone cannot tell the two purchases apart.
            screen.consult.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {

                    try
                    {
                        screen.pendingAction=3;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        screen.billingClient.launchBillingFlow(screen,billingFlowParams);


                    }
                    catch(Exception ex)
                    {

                    }


                }
            });
            // Second consult button: index 1, pendingAction 3.
            screen.consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try
                    {
                        screen.pendingAction=3;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        screen.billingClient.launchBillingFlow(screen,billingFlowParams);


                    }
                    catch(Exception ex)
                    {

                    }

                }
            });

        }
    }
}
