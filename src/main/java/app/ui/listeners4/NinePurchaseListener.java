/*
 * Turns a product-details reply into click handlers for the purchase buttons on NineActivity. Each
 * handler sets the activity's shared pendingAction code, then launches the billing flow for the
 * product at a fixed position in the reply; NineLogListener reads that code after the purchase is
 * consumed. Position 0 serves the order buttons, 1 the consult buttons, 2 the ad-removal layouts
 * and 3 the pro-unlock buttons. Once the activity is no longer locked, the pro buttons open
 * AllProfeatures instead of billing.
 */
package app.ui.listeners4;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cavity.NineActivity;

import java.util.List;

public class NinePurchaseListener implements SkuDetailsResponseListener {

    private final NineActivity activity;

    public NinePurchaseListener(NineActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

        // Only an OK reply with a non-null list installs the handlers. Each anonymous listener
        // captures this list, so later clicks use this reply until a new one arrives.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {
                        // Code 2 makes NineLogListener clear the "check" flag in paymentPrefs.
                        activity.pendingAction = 2;
                        //sending information for payments
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Position 2 is the third entry in the reply. If the list is shorter, get
                        // throws IndexOutOfBoundsException, the catch returns, and the click has
                        // no visible effect.
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                        // Every exception is swallowed here, and the user gets no message.
                        return;
                    }

                }
            });

            // A second ad-removal layout; it sets the same code and buys the same position as the
            // first.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {

                        activity.pendingAction = 2;
                        //sending information for payments
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                        return;
                    }

                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // locked chooses between buying the pro product and opening AllProfeatures;
                    // the else-if is the complement, so one branch always runs.
                    if (activity.locked) {
                        try {
                            // Code 1 makes NineLogListener write false under "lock" in proPrefs.
                            activity.pendingAction = 1;
                            //sending information for payments
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            // Position 3 is the fourth entry in the reply.
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);

                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is caught; it is logged and the user is
                            // asked to add a Google account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }

                    } else if (!activity.locked) {
                        final Intent allProFetureIntent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(allProFetureIntent);
                    }
                }
            });

            // A second pro button with the same locked check, code 1 and position 3.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            //sending information for payments
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }

                    } else if (!activity.locked) {
                        final Intent allProFetureIntent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(allProFetureIntent);
                    }
                }
            });


            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {
                        // Code 3 makes NineLogListener save the dietitian order text in
                        // orderPrefs.
                        activity.pendingAction = 3;
                        //sending information for payments
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Position 0 is the first entry in the reply.
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);

                    }
                    catch (Exception e) {
                        return;
                    }

                }
            });

            // A second order button with the same code 3 and position 0.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;
                        //sending information for payments
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                        return;
                    }

                }
            });

            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {
                        // Consultations share code 3 with orders, so NineLogListener treats the
                        // two alike.
                        activity.pendingAction = 3;
                        //sending information for payments
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Position 1 is the second entry in the reply.
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                        return;
                    }

                }
            });

            // A second consult button with the same code 3 and position 1.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;
                        //sending information for payments
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                        return;
                    }

                }
            });




        }
    }

}
