/*
 * Turns a product-details reply into click handlers on the temperature chart activity. When the
 * reply is OK and carries a list, eight views get listeners; each one records a code in
 * activity.pendingAction and then starts a purchase for one list entry. The entry is chosen by
 * index: AdsCross1 and AdsCross2 use 2, both unlock-pro buttons use 3, both order buttons use 0
 * and both consult buttons use 1. On a non-OK result or a null list, nothing is bound.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Babiestemperaturechart;

import java.util.List;

public class PurchaseButtonBinder implements SkuDetailsResponseListener
{
    public final Babiestemperaturechart activity;

    public PurchaseButtonBinder(Babiestemperaturechart activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails)
    {
        // Both checks are needed because every listener reads the list. A non-null empty list
        // still passes; each click then looks up an index that does not exist, and the handlers
        // below react according to what they catch.
        if (billingResult.getResponseCode() ==BillingClient.BillingResponseCode.OK && skuDetails != null)
        {
            activity.AdsCross1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // pendingAction is set before the flow starts. TemperatureStatusListener,
                        // built for this same activity class, branches on the stored value when a
                        // consume finishes: 2 clears the payment check flag, 1 clears the lock
                        // flag and 3 stores order details. Any exception in this block, including
                        // an index past the end of the list, is swallowed.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(2));
                        final BillingFlowParams params = b.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
            // Same as AdsCross1, with code 2 and list entry 2, so both views start one purchase.
            activity.AdsCross2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(2));
                        final BillingFlowParams params = b.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // When proLocked is true, the tap records code 1 and buys entry 3. Otherwise
                    // it opens the AllProfeatures screen and makes no billing call.
                    if (activity.proLocked)
                    {
                        try
                        {
                            activity.pendingAction = 1;
                            final BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                            b.setSkuDetails(skuDetails.get(3));
                            final BillingFlowParams params = b.build();
                            activity.billingClient.launchBillingFlow(activity, params);
                        }
                        catch (IllegalStateException e)
                        {
                            // Only IllegalStateException is caught, and the user sees a short
                            // toast asking to add an account. Other exceptions from the lookup or
                            // the launch pass through this handler.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!activity.proLocked)
                    {
                        // Reached only when proLocked is false, since this condition is the
                        // negation of the one above.
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }

                }
            });
            // Same behaviour as unlockProButton, bound to the second unlock button.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (activity.proLocked)
                    {
                        try
                        {
                            activity.pendingAction = 1;
                            final BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                            b.setSkuDetails(skuDetails.get(3));
                            final BillingFlowParams params = b.build();
                            activity.billingClient.launchBillingFlow(activity, params);
                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!activity.proLocked)
                    {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }

                }
            });
            // Order buttons store code 3, which leads TemperatureStatusListener to save the order
            // details, and buy list entry 0.
            activity.orderButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(0));
                        final BillingFlowParams params = b.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(0));
                        final BillingFlowParams params = b.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
            // Consult buttons also store code 3, so the consume handler treats them the same as
            // the order buttons. They buy entry 1.
            activity.consultButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(1));
                        final BillingFlowParams params = b.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
            // Copy of the consultButton handler for the second consult view.
            activity.consultButton1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(1));
                        final BillingFlowParams params = b.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });

        }
    }
}
