/*
 * Turns a successful product-details reply, requested by BillingSetupHandlerAlt, into purchase
 * buttons on an asthma7 activity. Each listener first stores a pendingAction code on the activity
 * and then launches the billing flow for the product at a fixed position in the reply;
 * StateResponseHandlerAlt reads that code when the purchase is consumed. Codes are 2 for the ads
 * layouts, 1 for the pro-unlock buttons and 3 for both order and consult buttons. The listeners
 * keep a reference to this reply's list for every later tap.
 */
package app.purchase.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Asthma.asthma7;

import java.util.List;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

public class ProductsLoadedHandlerAlt implements SkuDetailsResponseListener {
    public final asthma7 activity;

    public ProductsLoadedHandlerAlt(asthma7 activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailList) {
        // Code 0 is the library's OK; on failure or a null list no listener is set, so taps keep
        // whatever behavior the views already had.
        if (billingResult.getResponseCode() == 0 && skuDetailList != null) {
            // start buy flow
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Stored before the flow starts because the consume result arrives
                        // asynchronously and StateResponseHandlerAlt needs code 2 to clear the
                        // "check" preference.
                        activity.pendingAction = 2;
                        // Position 2 is stop.ads in BillingSetupHandlerAlt's query order; a
                        // shorter list makes get throw, and the empty catch turns that into a
                        // silent no-op.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same product and action code as adsCrossLayout1.
                        activity.pendingAction = 2;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While proLock is true the tap buys the entry at position 3, unlock.pro in
                    // the query order; once it is false the tap opens AllProfeatures instead.
                    if (activity.proLock) {
                        try {
                            // Code 1 leads StateResponseHandlerAlt to write "lock" as false in
                            // proPrefs after consumption, if proLock is still true then.
                            activity.pendingAction = 1;
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException
                                e) {
                            // prevent crash
                            e.printStackTrace();
                            // The toast covers only IllegalStateException; an out-of-range get or
                            // any other exception is not caught by this handler.
                            Toast.makeText(
                                    activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLock) {
                        Intent intent = new Intent(activity, AllProfeatures.class); // display pro features if unlocked
                        activity.startActivity(intent);
                    }
                }
            });

            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same lock check, action code 1 and position 3 as unlockProButton.
                    if (activity.proLock) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException
                                e) {
                            // prevent crash
                            e.printStackTrace();
                            Toast.makeText(
                                    activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLock) {
                        Intent intent = new Intent(activity, AllProfeatures.class); // display pro features if unlocked
                        activity.startActivity(intent);
                    }
                }
            });

            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 3 is also used by the consult buttons, so StateResponseHandlerAlt
                        // stores dietitianInfo the same way for either purchase.
                        activity.pendingAction = 3;
                        // Position 0 is diet.chart in the query order; errors from the lookup or
                        // launch are swallowed.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same purchase as orderButton: code 3, position 0.
                        activity.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 3 again, buying position 1, dietitian.consultation in the query
                        // order.
                        activity.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same purchase as consultButton: code 3, position 1.
                        activity.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });

        }
    }
}
