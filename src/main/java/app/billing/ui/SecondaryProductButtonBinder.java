/*
 * Turns the product-details reply requested by BillingSetupListener4 into click handlers on
 * chickenpox3's purchase buttons. Each handler writes a code into activity.pendingAction and then
 * launches the billing flow for one entry of the details list. SecondaryPurchaseResultHandler
 * reads that code after consumption and picks the preference update from it. The buttons come in
 * identical pairs: ads (code 2, stop.ads), pro (code 1, unlock.pro), order (code 3, diet.chart)
 * and consult (code 3, dietitian.consultation).
 */
package app.billing.ui;

import android.view.View;
import android.widget.Toast;
import android.content.Intent;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChickenPox.chickenpox3;

import java.util.List;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

public class SecondaryProductButtonBinder implements SkuDetailsResponseListener {
    public final chickenpox3 activity;

    public SecondaryProductButtonBinder(chickenpox3 activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails) {
        // 0 is the OK response code
        if (result.a == 0 && skuDetails != null) {
            // Each listener keeps this reply's skuDetails list, and a later successful reply
            // replaces these listeners with ones holding the newer list.
            activity.AdsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index 2 matches "stop.ads" in the request list; if fewer than three details
                    // arrived, the resulting IndexOutOfBoundsException is swallowed along with any
                    // launch error, leaving pendingAction at 2.
                    try {
                        // Set before launching so that the consume handler sees code 2 and clears
                        // the "check" flag.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetails.get(2));
                        activity.billingClient.launchBillingFlow(activity, builder.build());
                    } catch (Exception e) {

                    }
                }
            });
            // Same behaviour as AdsCross1, for the second ad button.
            activity.AdsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetails.get(2));
                        activity.billingClient.launchBillingFlow(activity, builder.build());
                    } catch (Exception e) {

                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While pro is locked the click buys index 3, "unlock.pro"; once unlocked, it
                    // skips billing and opens AllProfeatures.
                    if (activity.proLocked) {

                        // Only IllegalStateException is caught here, and the user is then asked to
                        // add an account; an IndexOutOfBoundsException from get(3) is not caught
                        // by this block.
                        try {
                            // Code 1 makes the consume handler set "lock" to false in proPrefs.
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetails.get(3));
                            activity.billingClient.launchBillingFlow(activity, builder.build());
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }

                }
            });
            // Same handler as unlockProButton, for the second pro button.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {

                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetails.get(3));
                            activity.billingClient.launchBillingFlow(activity, builder.build());
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }
                }
            });

            // Index 0, "diet.chart", is bought with code 3, the same code the consult buttons use,
            // so after consumption both purchases save order_number and a support message.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetails.get(0));
                        activity.billingClient.launchBillingFlow(activity, builder.build());
                    } catch (Exception e) {

                    }
                }
            });
            // Mirrors orderButton for the second order button.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetails.get(0));
                        activity.billingClient.launchBillingFlow(activity, builder.build());
                    } catch (Exception e) {

                    }
                }
            });
            // Index 1, "dietitian.consultation", shares code 3 with the order buttons.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetails.get(1));
                        activity.billingClient.launchBillingFlow(activity, builder.build());
                    } catch (Exception e) {

                    }
                }
            });
            // Mirrors consultButton for the second consult button.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetails.get(1));
                        activity.billingClient.launchBillingFlow(activity, builder.build());
                    } catch (Exception e) {

                    }

                }
            });
        }
    }
}
