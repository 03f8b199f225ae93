/*
 * Binds the treatement screen's purchase buttons once its product details arrive with result.a
 * equal to 0 and a non-null list. Each handler records a number in activity.pendingAction and
 * launches the billing flow for the list entry at a fixed position. TreatementPurchaseListener
 * later reads pendingAction to choose what to save. TreatementSetupListener creates this listener
 * for its product query, so binding happens only after billing setup and that query both finish.
 */
package app.purchase.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Botulism.treatement;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

import java.util.List;

public class TreatementInventoryListener implements SkuDetailsResponseListener {
    /**
     * All eight handlers below reach the buttons, lockEnabled, pendingAction and billingClient
     * through this reference.
     */
    public final treatement activity;

    public TreatementInventoryListener(treatement activity) {
        this.activity = activity;
    }

    /**
     * Handlers look up their entry at click time through the list reference captured here.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
        if (result.a == 0) { // Successfully fetched the product details
            // A null list returns before any binding, so none of the eight buttons gets a new
            // listener.
            if (details == null) return;
           activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Value 2 routes the later consume response to the branch that clears
                        // "check" in paymentPrefs. It is set before get(2), so with a two-entry
                        // list the 2 stays recorded although no flow starts.
                        activity.pendingAction = 2;
                        BillingFlowParams params = new BillingFlowParams.Builder().setSkuDetails(details.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception e) {

                    }


                }
            });
           activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Same as the adsCrossLayout1 handler: both buttons start the flow for the
                        // entry at index 2.
                        activity.pendingAction = 2;
                        BillingFlowParams params = new BillingFlowParams.Builder().setSkuDetails(details.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception e) {

                    }
                }});
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With lockEnabled true the entry at index 3 is bought; otherwise
                    // AllProfeatures opens, since the else-if test is the exact negation of this
                    // one.
                    if (activity.lockEnabled) {
                        try {
                            activity.pendingAction = 1;
                            // get(3) needs at least four entries; only IllegalStateException is
                            // handled here, by logging it and showing a toast.
                            BillingFlowParams params = new BillingFlowParams.Builder().setSkuDetails(details.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, params);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockEnabled) {
                        Intent it = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(it);
                    }
                }
            });
            // Copy of the unlockProButton handler, with the same index and the same lockEnabled
            // test.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.lockEnabled) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams params1 = new BillingFlowParams.Builder().setSkuDetails(details.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, params1);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockEnabled) {
                        Intent it2 = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(it2);
                    }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Value 3 is shared by four buttons: the two order buttons use index 0 and
                        // the two consult buttons use index 1. TreatementPurchaseListener stores
                        // the same dietitian text for all of them.
                        activity.pendingAction = 3;
                        BillingFlowParams params2 = new BillingFlowParams.Builder().setSkuDetails(details.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, params2);
                    } catch (Exception e) {

                    }
                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams params = new BillingFlowParams.Builder().setSkuDetails(details.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception e) {

                    }
                }
            });
            // With a single-entry list, get(1) throws and the empty catch drops the click without
            // a message.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams params3 = new BillingFlowParams.Builder().setSkuDetails(details.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, params3);
                    } catch (Exception e) {

                    }
                }
            });
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams params3 = new BillingFlowParams.Builder().setSkuDetails(details.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, params3);
                    } catch (Exception e) {

                    }
                }
            });

        }
    }
}
