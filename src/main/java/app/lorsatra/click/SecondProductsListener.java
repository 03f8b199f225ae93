/*
 * Receives the product details that SecondBillingListener requested and, on success, attaches
 * purchase handlers to SecondActivity's buttons. Each handler records a pendingAction code in the
 * activity (1 for pro unlock, 2 for ad removal, 3 for order or consultation) and launches the
 * billing flow for the product at a fixed list index. SecondResultListener later branches on that
 * code. While locked is false, the unlock buttons open AllProfeatures instead of buying.
 */
package app.lorsatra.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Lorsatra.SecondActivity;

import java.util.List;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

public class SecondProductsListener implements SkuDetailsResponseListener
{
    /**
     * The activity providing the billing client, the buttons and the pendingAction and locked
     * fields.
     */
    public final SecondActivity activity;

    public SecondProductsListener(SecondActivity secondActivity)
    {
        this.activity = secondActivity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetails)
    {
        // Both OK (code 0) and a non-null list are needed; otherwise no view gets a new listener.
        if (billingResult.getResponseCode() == 0 && skuDetails != null)
        {
            // Each handler captures this skuDetails list, so every later click uses the details
            // from this response; setOnClickListener replaces any earlier handler.
            this.activity.adCloseLayout1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // The code is set before the launch so that the consume callback knows
                        // which product finished; it stays 2 even if the launch throws.
                        SecondProductsListener.this.activity.pendingAction = 2;
                        // Index 2 is stop.ads in the request order; with fewer than three entries
                        // get(2) throws, and the empty catch swallows it, so the click does
                        // nothing visible.
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(2)).build();
                        SecondProductsListener.this.activity.billingClient.launchBillingFlow(SecondProductsListener.this.activity, flowParams);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
            // The second ad-close layout mirrors the first: index 2 with pendingAction 2.
            this.activity.adCloseLayout2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        SecondProductsListener.this.activity.pendingAction = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(2)).build();
                        SecondProductsListener.this.activity.billingClient.launchBillingFlow(SecondProductsListener.this.activity, flowParams);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
            // The top unlock button buys index 3 with pendingAction 1 while locked is true; once
            // locked is false, it opens AllProfeatures.
            this.activity.unlockButtonTop.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (SecondProductsListener.this.activity.locked)
                    {
                        try
                        {
                            SecondProductsListener.this.activity.pendingAction = 1;
                            // This branch needs at least four entries for get(3); only
                            // IllegalStateException is caught, for which it prints the trace and
                            // shows a toast asking for an account.
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(3)).build();
                            SecondProductsListener.this.activity.billingClient.launchBillingFlow(SecondProductsListener.this.activity, flowParams);
                        }
                        catch (IllegalStateException e1)
                        {
                            e1.printStackTrace();
                            Toast.makeText(SecondProductsListener.this.activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!SecondProductsListener.this.activity.locked)
                    {
                        // Reached once locked is false, so a second tap after unlocking goes
                        // straight to the feature screen.
                        Intent intent = new Intent(SecondProductsListener.this.activity, AllProfeatures.class);
                        SecondProductsListener.this.activity.startActivity(intent);
                    }
                }
            });
            // The bottom unlock button repeats the top one, with the same locked test and the same
            // product index 3.
            this.activity.unlockButtonBottom.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (SecondProductsListener.this.activity.locked)
                    {
                        try
                        {
                            SecondProductsListener.this.activity.pendingAction = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(3)).build();
                            SecondProductsListener.this.activity.billingClient.launchBillingFlow(SecondProductsListener.this.activity, flowParams);
                        }
                        catch (IllegalStateException e1)
                        {
                            e1.printStackTrace();
                            Toast.makeText(SecondProductsListener.this.activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!SecondProductsListener.this.activity.locked)
                    {
                        Intent intent = new Intent(SecondProductsListener.this.activity, AllProfeatures.class);
                        SecondProductsListener.this.activity.startActivity(intent);
                    }
                }
            });
            // Order buttons buy index 0 (diet.chart) with pendingAction 3; on that code the result
            // listener stores orderNumber and the instruction text.
            this.activity.orderButtonTop.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        SecondProductsListener.this.activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build();
                        SecondProductsListener.this.activity.billingClient.launchBillingFlow(SecondProductsListener.this.activity, flowParams);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
            // The bottom order button is identical to the top one: index 0 with pendingAction 3.
            this.activity.orderButtonBottom.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        SecondProductsListener.this.activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build();
                        SecondProductsListener.this.activity.billingClient.launchBillingFlow(SecondProductsListener.this.activity, flowParams);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
            // Consult buttons also use pendingAction 3 but buy index 1, so the result listener
            // cannot tell a consultation from a diet chart order.
            this.activity.consultButtonTop.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        SecondProductsListener.this.activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(1)).build();
                        SecondProductsListener.this.activity.billingClient.launchBillingFlow(SecondProductsListener.this.activity, flowParams);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
            // The bottom consult button matches the top one: index 1 with pendingAction 3.
            this.activity.consultButtonBottom.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        SecondProductsListener.this.activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(1)).build();
                        SecondProductsListener.this.activity.billingClient.launchBillingFlow(SecondProductsListener.this.activity, flowParams);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
        }
    }

}
