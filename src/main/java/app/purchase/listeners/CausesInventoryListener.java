/*
 * Turns the product details list delivered for the causes screen into click handlers on that
 * screen's buttons. When result.a is 0 and the list is non-null, each button gets a handler that
 * records a number in activity.billCallBack and launches the billing flow for one entry of the
 * list, chosen by its position. CausesPurchaseListener later reads billCallBack to decide what to
 * save. Any other result.a value, or a null list, binds nothing, so the buttons keep whatever
 * listeners they already had.
 */
package app.purchase.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Botulism.causes;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

import java.util.List;

public class CausesInventoryListener implements SkuDetailsResponseListener {
    /**
     * Every handler created below reads and writes the activity's fields through this reference,
     * including billingClient, proLock and billCallBack.
     */
    public final causes activity;

    public CausesInventoryListener(causes activity) {
        this.activity = activity;
    }

    /**
     * details is final so the anonymous handlers can capture it; each handler looks up its entry
     * when the button is clicked, not when the handler is bound.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult result, final List<SkuDetails> details) {
        if (result.a == 0) { // Successfully fetched the product details
            // A null list returns before any binding, so none of the eight buttons gets a new
            // listener.
            if (details == null) return;
                activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Value 2 is set before the flow starts so that CausesPurchaseListener,
                        // reading billCallBack in its consume response, takes the branch that
                        // clears "check" in paymentPrefs.
                        activity.billCallBack = 2;
                        // If details holds fewer than three entries, get(2) throws and the empty
                        // catch ends the click with no message, with billCallBack already set to
                        // 2.
                        BillingFlowParams params = new BillingFlowParams.Builder().setSkuDetails(details.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception e) {

                    }


                }
            });
                // Same handler as adsCross1, so both buttons start the flow for the entry at index
                // 2 with the same billCallBack value.
                activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.billCallBack = 2;
                        BillingFlowParams params = new BillingFlowParams.Builder().setSkuDetails(details.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception e) {

                    }
                }});
                activity.b2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With proLock true the entry at index 3 is offered for purchase; with it
                    // false AllProfeatures opens instead, since the else-if test is the exact
                    // negation of this one.
                    if (activity.proLock) {
                        try {
                            // Value 1 selects the branch in CausesPurchaseListener that writes
                            // "lock" as false to proPrefs while proLock is still true.
                            activity.billCallBack = 1;
                            // get(3) needs at least four entries; the catch below handles only
                            // IllegalStateException, which it logs and reports with a toast.
                            BillingFlowParams params = new BillingFlowParams.Builder().setSkuDetails(details.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, params);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLock) {
                        Intent it = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(it);
                    }
                }
            });
                // Identical to the b2 handler: both buttons lead either to index 3 or to
                // AllProfeatures, depending on proLock at click time.
                activity.b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLock) {
                        try {
                            activity.billCallBack = 1;
                            BillingFlowParams params1 = new BillingFlowParams.Builder().setSkuDetails(details.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, params1);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLock) {
                        Intent it2 = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(it2);
                    }
                }
            });
            activity.b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Value 3 is shared by four buttons: b and b31 use index 0, b5 and b52 use
                        // index 1, and CausesPurchaseListener stores the same dietitian order text
                        // for all of them.
                        activity.billCallBack = 3;
                        BillingFlowParams params2 = new BillingFlowParams.Builder().setSkuDetails(details.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, params2);
                    } catch (Exception e) {

                    }
                }
            });
            activity.b31.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.billCallBack = 3;
                        BillingFlowParams params = new BillingFlowParams.Builder().setSkuDetails(details.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception e) {

                    }
                }
            });
            // Index 1 needs at least two entries; with only one, get throws and the empty catch
            // drops the click without a message.
            activity.b5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.billCallBack = 3;
                        BillingFlowParams params3 = new BillingFlowParams.Builder().setSkuDetails(details.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, params3);
                    } catch (Exception e) {

                    }
                }
            });
            activity.b52.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.billCallBack = 3;
                        BillingFlowParams params3 = new BillingFlowParams.Builder().setSkuDetails(details.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, params3);
                    } catch (Exception e) {

                    }
                }
            });

        }
    }
}
