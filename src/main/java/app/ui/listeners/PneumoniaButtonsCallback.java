/*
 * Once the SKU details query for the Whatispneumonia screen succeeds, this class binds eight click
 * handlers to that screen's buttons. Before calling mBillingClient.launchBillingFlow, each handler
 * writes a code to screen.pendingAction: 2 for adscross1 and adscross2, 1 for the unlockProButton
 * pair and 3 for the order and consult pairs. Each handler buys the list entry at index 2, 3, 0 or
 * 1 in that same order, so at least four entries must come back in the expected order. When
 * proLock is false, the unlock pair opens AllProfeatures instead of buying.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Whatispneumonia;

import java.util.List;

/**
 * Keeps only the screen; the SKU list stays in the final parameter captured by each anonymous
 * listener.
 */
public class PneumoniaButtonsCallback implements SkuDetailsResponseListener
{

    /**
     * Source of the buttons, mBillingClient and proLock, and target of pendingAction; it also acts
     * as the launching Activity and as the Context for toasts and intents.
     */
    public final Whatispneumonia screen;

    public PneumoniaButtonsCallback(Whatispneumonia screen)
    {
        this.screen=screen;
    }
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetails)
    {
        // The billing library uses 0 for OK; for any other code, or a null list, nothing is
        // attached.
        if (billingResult.getResponseCode()==0 && skuDetails!=null)
        {

            // The adscross pair buys index 2 under pendingAction 2; an out-of-range index shows up
            // only when clicked.
            screen.adscross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every exception is caught here and discarded, so a failed launch leaves the
                    // screen unchanged.
                    try
                    {
                        // Set before the billing flow is launched, so the code is present from the
                        // moment the flow begins.
                        screen.pendingAction=2;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        screen.mBillingClient.launchBillingFlow(screen,billingFlowParams);


                    }
                    catch(Exception ex)
                    {

                    }



                }
            });

            // Second adscross view, identical to the first.
            screen.adscross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try
                    {
                        screen.pendingAction=2;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        screen.mBillingClient.launchBillingFlow(screen,billingFlowParams);


                    }
                    catch(Exception ex)
                    {

                    }
                }
            });

            // When proLock is true, this buys index 3 under pendingAction 1; otherwise it goes
            // straight to AllProfeatures.
            screen.unlockProButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(screen.proLock)
                    {

                        try
                        {
                            screen.pendingAction=1;
                            com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();
                            screen.mBillingClient.launchBillingFlow(screen,billingFlowParams);
                        }

                        catch (IllegalStateException e)
                        {

                            // The only exception handled is IllegalStateException: it is printed,
                            // and a toast asks the user to add a Google account.
                            e.printStackTrace();
                            Toast.makeText(screen,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }



                    }
                    else if (!(screen.proLock))
                    {
                        // This branch covers proLock being false; with the test above it forms a
                        // plain if/else, so one branch always runs.
                        Intent proFeatureIntent=new Intent(screen, AllProfeatures.class);
                        screen.startActivity(proFeatureIntent);

                    }


                }
            });
            // Duplicate of the unlockProButton handler; edits must be applied to both.
            screen.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(screen.proLock)
                    {

                        try
                        {
                            screen.pendingAction=1;
                            com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();
                            screen.mBillingClient.launchBillingFlow(screen,billingFlowParams);
                        }

                        catch (IllegalStateException e)
                        {

                            e.printStackTrace();
                            Toast.makeText(screen,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }



                    }

                    else if (!(screen.proLock))
                    {
                        Intent proFeatureIntent=new Intent(screen, AllProfeatures.class);
                        screen.startActivity(proFeatureIntent);

                    }

                }
            });


            // The order pair buys index 0 with pendingAction 3.
            screen.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        screen.pendingAction=3;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        screen.mBillingClient.launchBillingFlow(screen,billingFlowParams);


                    }
                    catch (Exception ex)
                    {

                    }

                }
            });

            // Second order button: index 0, pendingAction 3.
            screen.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        screen.pendingAction=3;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        screen.mBillingClient.launchBillingFlow(screen,billingFlowParams);


                    }
                    catch (Exception ex)
                    {

                    }

                }
            });

            // The consult pair buys index 1 but reuses pendingAction 3, the same code the order
            // pair sets.
            screen.consultButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    try
                    {
                        screen.pendingAction=3;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        screen.mBillingClient.launchBillingFlow(screen,billingFlowParams);
                    }
                    catch(Exception ex)
                    {

                    }


                }
            });

            // Second consult button: index 1, pendingAction 3.
            screen.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        screen.pendingAction=3;
                        com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        screen.mBillingClient.launchBillingFlow(screen,billingFlowParams);
                    }
                    catch(Exception ex)
                    {

                    }

                }
            });

        }
    }
}
