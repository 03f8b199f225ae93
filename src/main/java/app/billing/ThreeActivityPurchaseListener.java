/*
 * Attaches purchase handlers to the views of ThreeActivity once a product-details query returns OK
 * with a list. Each handler writes a code to activity.pendingAction, takes one product from the
 * returned list by position and opens the billing purchase screen for it. Positions 2, 3, 0 and 1
 * serve the ad-removal, unlock, order-chart and consult views, with codes 2, 1, 3 and 3.
 * ThreePurchaseUpdateListener reads the same code when a consume succeeds, to decide which
 * preference to change. Every purchase view comes in a pair whose handlers are identical.
 */
package app.billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.HandFoodMouth.ThreeActivity;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

/** SkuDetails listener for ThreeActivity. */
public class ThreeActivityPurchaseListener implements SkuDetailsResponseListener {

    /** Reference of ThreeActivity class. */
    public final ThreeActivity activity;

    /**
     * Constructs a ThreeActivityPurchaseListener object by attaching it to this activity.
     *
     * @param activity Instance of ThreeActivity
     */
    public ThreeActivityPurchaseListener(ThreeActivity activity) {
        // Kept as the source of views, billingClient, pendingAction and proLocked. Every handler
        // reads these through it at click time, so a later change to proLocked is seen on the next
        // tap.
        this.activity = activity;
    }

    /**
     * Listens for SkuDetails query result and sets onClickListener to corresponding layouts.
     *
     * @param billingResult Result of billing.
     * @param skuDetailsList Skudetails list.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // Process the result.
        int responseCode = billingResult.getResponseCode();
        // A non-OK code or a null list returns without wiring anything, so the views get no
        // purchase handlers from this call. The handlers created below capture skuDetailsList and
        // keep using that list for every later click.
        if (responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

            // On ads cross click.
            activity.adsCrossLayout1.setOnClickListener(
                    new View.OnClickListener() {
                        // First ad-removal view. Its twin, adsCrossLayout2, runs the same steps.
                        @Override
                        public void onClick(View view) {
                            try {

                                // Code 2 makes ThreePurchaseUpdateListener write false under
                                // "check" in paymentPrefs after a successful consume, but only
                                // when paymentChecked is true at that time.
                                activity.pendingAction = 2;
                                BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();

                                // Picks the entry at position 2. A list with fewer than three
                                // entries makes get throw IndexOutOfBoundsException, which the
                                // empty catch absorbs, leaving pendingAction already set to 2 and
                                // no purchase screen shown.
                                flowParams.setSkuDetails(skuDetailsList.get(2));
                                BillingFlowParams flowParams1 = flowParams.build();

                                // launchBillingFlow takes the Activity that hosts the purchase
                                // screen. The purchase outcome is delivered to the billing
                                // client's purchases listener, not to this handler.
                                activity.billingClient.launchBillingFlow(activity, flowParams1);
                            } catch (Exception e) {
                            }
                        }
                    });

            // On ads cross click.
            activity.adsCrossLayout2.setOnClickListener(
                    new View.OnClickListener() {
                        // Same as the first ad-removal handler, so a change to one should be made
                        // to both.
                        @Override
                        public void onClick(View view) {
                            try {

                                activity.pendingAction = 2;

                                BillingFlowParams.Builder flowParams =
                                        BillingFlowParams.newBuilder();

                                flowParams.setSkuDetails(skuDetailsList.get(2));
                                BillingFlowParams flowParams1 = flowParams.build();
                                activity.billingClient.launchBillingFlow(activity, flowParams1);
                            } catch (Exception e) {
                            }
                        }
                    });

            // On unlock click.
            activity.unlockProButton.setOnClickListener(
                    new View.OnClickListener() {
                        // Unlock handler: proLocked decides, at click time, between buying the
                        // product at position 3 and opening AllProfeatures.
                        @Override
                        public void onClick(View view) {

                            // if locked perform this action.
                            if (activity.proLocked) {
                                try {

                                    // Code 1 makes ThreePurchaseUpdateListener write false under
                                    // "lock" in proPrefs after a successful consume, if proLocked
                                    // is still true then.
                                    activity.pendingAction = 1;

                                    BillingFlowParams.Builder flowParams =
                                            BillingFlowParams.newBuilder();

                                    // Position 3 is the fourth entry, so this needs at least four
                                    // products in the returned list.
                                    flowParams.setSkuDetails(skuDetailsList.get(3));
                                    BillingFlowParams flowParams1 = flowParams.build();
                                    activity.billingClient.launchBillingFlow(activity, flowParams1);

                                } catch (IllegalStateException e) {
                                    // Only IllegalStateException is handled here. It logs the
                                    // stack trace and shows a toast asking the user to add an
                                    // account.
                                    e.printStackTrace();
                                    Toast.makeText(
                                                    activity,
                                                    "Please add your google account",
                                                    Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                            // if unlocked perform this action.
                            else if (!activity.proLocked) {

                                // Reached when proLocked is false. No billing call is made and
                                // pendingAction is left unchanged.
                                Intent i = new Intent(activity, AllProfeatures.class);
                                activity.startActivity(i);
                            }
                        }
                    });

            // On unlock click.
            activity.unlockProButton1.setOnClickListener(
                    new View.OnClickListener() {
                        // Twin of the first unlock handler with identical steps.
                        @Override
                        public void onClick(View view) {

                            // if locked perform this action.
                            if (activity.proLocked) {
                                try {

                                    activity.pendingAction = 1;

                                    BillingFlowParams.Builder flowParams =
                                            BillingFlowParams.newBuilder();

                                    flowParams.setSkuDetails(skuDetailsList.get(3));
                                    BillingFlowParams flowParams1 = flowParams.build();
                                    activity.billingClient.launchBillingFlow(activity, flowParams1);

                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                    Toast.makeText(
                                                    activity,
                                                    "Please add your google account",
                                                    Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                            // if unlocked perform this action.
                            else if (!activity.proLocked) {

                                Intent i = new Intent(activity, AllProfeatures.class);
                                activity.startActivity(i);
                            }
                        }
                    });

            //  On order chart click.
            activity.orderButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                // Code 3 is shared with the consult buttons.
                                // ThreePurchaseUpdateListener therefore stores the same
                                // dietitianText and order instructions in orderPrefs whichever
                                // product was bought.
                                activity.pendingAction = 3;

                                BillingFlowParams.Builder flowParams =
                                        BillingFlowParams.newBuilder();

                                // Position 0 is the first product in the returned list.
                                flowParams.setSkuDetails(skuDetailsList.get(0));
                                BillingFlowParams flowParams1 = flowParams.build();
                                activity.billingClient.launchBillingFlow(activity, flowParams1);
                            } catch (Exception e) {
                            }
                        }
                    });

            // On order chart click.
            activity.orderButton1.setOnClickListener(
                    new View.OnClickListener() {
                        // Twin of the first order-chart handler. The two must stay identical.
                        @Override
                        public void onClick(View view) {
                            try {

                                activity.pendingAction = 3;

                                BillingFlowParams.Builder flowParams =
                                        BillingFlowParams.newBuilder();

                                flowParams.setSkuDetails(skuDetailsList.get(0));
                                BillingFlowParams flowParams1 = flowParams.build();
                                activity.billingClient.launchBillingFlow(activity, flowParams1);
                            } catch (Exception e) {
                            }
                        }
                    });

            // On dietitian consult click.
            activity.consultButton.setOnClickListener(
                    new View.OnClickListener() {
                        // Consult handler: it uses the same code 3 as the order buttons but takes
                        // the product at position 1.
                        @Override
                        public void onClick(View view) {
                            try {

                                activity.pendingAction = 3;

                                BillingFlowParams.Builder flowParams =
                                        BillingFlowParams.newBuilder();

                                // Needs at least two entries. With fewer, get throws and the catch
                                // swallows it, so the tap shows nothing.
                                flowParams.setSkuDetails(skuDetailsList.get(1));
                                BillingFlowParams flowParams1 = flowParams.build();
                                activity.billingClient.launchBillingFlow(activity, flowParams1);
                            } catch (Exception e) {
                            }
                        }
                    });

            // On dietitian consult click.
            activity.consultButton1.setOnClickListener(
                    new View.OnClickListener() {
                        // Twin of the first consult handler, kept identical so either view buys
                        // the same product.
                        @Override
                        public void onClick(View view) {
                            try {
                                activity.pendingAction = 3;

                                BillingFlowParams.Builder flowParams =
                                        BillingFlowParams.newBuilder();

                                flowParams.setSkuDetails(skuDetailsList.get(1));
                                BillingFlowParams flowParams1 = flowParams.build();
                                activity.billingClient.launchBillingFlow(activity, flowParams1);
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }
}
