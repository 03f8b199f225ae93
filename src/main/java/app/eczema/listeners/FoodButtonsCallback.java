/*
 * Attaches purchase and navigation click handlers to the Foods_to_eat screen once a SKU details
 * query returns. Each handler first writes a code into screen.action: 2 for the adsCross layouts,
 * 1 for the unlock buttons and 3 for the order and consult buttons. It then launches the billing
 * flow for a fixed position in the returned list, so the list must hold at least four entries in
 * the order these positions assume. FoodsResultHandler reads screen.action when a consume response
 * arrives, which makes that field the state the two classes share. The buttons come in pairs, and
 * both members of each pair carry identical code.
 */
package app.eczema.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Eczema.Foods_to_eat;

import java.util.List;

/**
 * Holds no state besides the screen; each handler built here reaches the SKU list through the
 * final skuDetails parameter that its anonymous class captures.
 */
public class FoodButtonsCallback implements SkuDetailsResponseListener
{
    /**
     * Activity that owns the buttons, the billing client and the flags; it is also the Activity
     * passed to launchBillingFlow and the Context for toasts and intents.
     */
    public final Foods_to_eat screen;

    public FoodButtonsCallback(Foods_to_eat screen)

    {
    this.screen=screen;
    }


    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetails)
    {

        // Response code 0 is the billing library's OK code; on any other code, or a null list,
        // this callback attaches no listener at all.
        if (billingResult.getResponseCode()==0 && skuDetails!=null)
        {
            // Both adsCross layouts buy the entry at position 2; get(2) runs only at click time,
            // so a list that is too short fails on the click, not here.
            screen.adsCross1Layout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Any exception, such as an index past the end of the list, is caught and
                    // dropped, so the click then has no visible effect.
                    try
                    {
                        // Written before the flow starts so the value is already in place when
                        // FoodsResultHandler reads it; 2 selects its payment_check branch.
                        screen.action=2;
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
            // Same purchase as the first adsCross layout: position 2 with action 2.
            screen.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        screen.action=2;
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
            // With diffrencelock true the button buys position 3 under action 1; with it false the
            // purchase is skipped and AllProfeatures opens directly.
            screen.unlockProButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(screen.diffrencelock)
                    {

                        try
                        {
                            // Action 1 makes FoodsResultHandler set the "lock" preference to
                            // false, but only while diffrencelock is still true at that moment.
                            screen.action=1;
                            com.android.billingclient.api.BillingFlowParams billingFlowParams= com.android.billingclient.api.BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();
                            screen.billingClient.launchBillingFlow(screen,billingFlowParams);
                        }

                        catch (IllegalStateException e)
                        {

                            // Only IllegalStateException is handled here: it is logged, and a
                            // toast asks the user to add a Google account.
                            e.printStackTrace();
                            Toast.makeText(screen,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }



                    }
                    else if (!(screen.diffrencelock))
                    {
                        // The condition above is the exact negation of the first one, so each
                        // click takes exactly one of the two branches.
                        Intent proFeatureIntent=new Intent(screen, AllProfeatures.class);
                        screen.startActivity(proFeatureIntent);

                    }


                }
            });

            // Copy of the first unlock handler; a change to either one has to be made in both to
            // keep the two buttons alike.
            screen.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(screen.diffrencelock)
                    {

                        try
                        {
                            screen.action=1;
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
                    else if (!(screen.diffrencelock))
                    {
                        Intent proFeatureIntent=new Intent(screen, AllProfeatures.class);
                        screen.startActivity(proFeatureIntent);

                    }


                }
            });




            // The order buttons buy position 0 under action 3.
            screen.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  try
                  {
                      screen.action=3;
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

            // Second order button, with the same position 0 and action 3.
            screen.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        screen.action=3;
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

            // The consult buttons buy position 1 but set the same action 3 as the order buttons,
            // so FoodsResultHandler treats an order and a consultation the same way.
            screen.consultButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {

                    try
                    {
                        screen.action=3;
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
            // Second consult button, with the same position 1 and action 3.
            screen.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        screen.action=3;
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
