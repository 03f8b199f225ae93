/*
 * Sets up the activity's purchase buttons once the product details query answers. If field a of
 * the result is 0 and a list came back, eight buttons get click handlers. Each purchase click
 * first stores a code in activity.pendingAction: 2 for the two ads-cross buttons, 1 for the two
 * unlock-pro buttons, 3 for the order and consult pairs. It then wraps one SkuDetails from the
 * list in BillingFlowParams and hands them, with the activity, to billingClient.b.
 * FiveActivityPurchaseResultListener branches on that stored code, and the unlock-pro buttons open
 * AllProfeatures instead while activity.locked is false.
 */
package app.diet.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Bronchitis.FiveActivity;

import java.util.List;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

/**
 * Holds only the activity; setOnClickListener replaces any earlier handler, so a later query
 * answer rebinds every button to the new list.
 */
public class FiveActivityProductListener implements SkuDetailsResponseListener {

    /**
     * The activity whose buttons, billingClient, pendingAction and locked flag all handlers below
     * read or write.
     */
    public final FiveActivity activity;

    public FiveActivityProductListener(FiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(BillingResult billingResult, final List<SkuDetails> skuDetails) {
        // Both tests must pass, or no handler is set. The list is read later, at click time,
        // inside each handler, so the handlers capture this final reference.
        if (billingResult.a == 0 && skuDetails != null) {

            // Each button records which purchase is pending, then launches the billing flow
            // for its product from the queried list.

            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 2 is written before the flow starts because the consume listener
                        // reads pendingAction only when its result arrives. In that listener, code
                        // 2 clears the stored "check" flag.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
                        // Index 2 needs a list of at least three entries. With fewer, get throws
                        // and the catch below ends the click with nothing shown.
                        billingFlowParamsBuilder.b(skuDetails.get(2));
                        BillingFlowParams billingFlowParams = billingFlowParamsBuilder.a();
                        // Any exception from building the params or from this call is swallowed,
                        // so a failed click gives the user no feedback.
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}
                }
            });

            // Same handling as adsCross1: code 2 and list entry 2.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
                        billingFlowParamsBuilder.b(skuDetails.get(2));
                        BillingFlowParams billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While locked is true the click buys list entry 3 under code 1; once it is
                    // false the click only opens AllProfeatures.
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
                            // Index 3 means the list must hold four entries for this purchase to
                            // start.
                            billingFlowParamsBuilder.b(skuDetails.get(3));
                            BillingFlowParams billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        }catch (IllegalStateException ie){
                            // Only IllegalStateException is caught on this path; it is printed and
                            // a short toast asks the user to add an account.
                            ie.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        // The else-if test is the plain negation of locked, so exactly one branch
                        // runs on each click.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Mirrors unlockProButton: same lock test, code 1, list entry 3 and toast.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
                            billingFlowParamsBuilder.b(skuDetails.get(3));
                            BillingFlowParams billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        }catch (IllegalStateException ie){
                            ie.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });


            // Order buttons use code 3 and list entry 0; after consumption the code-3 branch
            // stores dietitianText and an info message.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
                        billingFlowParamsBuilder.b(skuDetails.get(0));
                        BillingFlowParams billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}
                }
            });

            // Same handling as orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
                        billingFlowParamsBuilder.b(skuDetails.get(0));
                        BillingFlowParams billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}
                }
            });

            // Consult buttons also use code 3, so after consumption they share the order buttons'
            // branch; only the list entry differs, 1 instead of 0.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
                        billingFlowParamsBuilder.b(skuDetails.get(1));
                        BillingFlowParams billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}
                }
            });

            // Same handling as consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
                        billingFlowParamsBuilder.b(skuDetails.get(1));
                        BillingFlowParams billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception ignored) {}
                }
            });
        }
    }
}
