/*
 * When product details arrive, this binds the purchase buttons of ActivityMedicineAcidReflux to
 * billing flows for entries of the returned list, chosen by position. Each handler first stores a
 * pendingAction code on the activity and then launches the flow. The codes are 2 for the two
 * ad-cross layouts, 1 for the two unlock buttons and 3 for the order and consult buttons.
 * PurchaseResultListener reads that code after a purchase is consumed to choose which preference
 * to update. The list order must therefore match the indexes used here: 0 order, 1 consult, 2
 * ad-cross, 3 unlock.
 */
package app.reflux.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyReflux.ActivityMedicineAcidReflux;

import java.util.List;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

public class ProductButtonBinder implements SkuDetailsResponseListener {
    public final ActivityMedicineAcidReflux activity;

    public ProductButtonBinder(ActivityMedicineAcidReflux activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // With a nonzero code or a null list, no handlers are attached and the buttons keep
        // whatever click behaviour they had.
        if (billingResult.a != 0 || skuDetailsList == null) return;

        // The lambda captures skuDetailsList and indexes it at click time. With only two entries,
        // get(2) throws IndexOutOfBoundsException, which this catch swallows, so the click does
        // nothing.
        activity.adsCross1Layout.setOnClickListener(v -> {
            try {
                // pendingAction is set before launchBillingFlow, so the code is in place when the
                // consume result is handled.
                activity.pendingAction = 2;
                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                builder.setSkuDetails(skuDetailsList.get(2));
                BillingFlowParams flowParams = builder.build();
                activity.billingClient.launchBillingFlow(activity, flowParams);
            } catch (Exception ignored) {
            }
        });

        // Same flow, index and code as the first ad-cross layout, for its second copy.
        activity.adsCross2Layout.setOnClickListener(v -> {
            try {
                activity.pendingAction = 2;
                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                builder.setSkuDetails(skuDetailsList.get(2));
                BillingFlowParams flowParams = builder.build();
                activity.billingClient.launchBillingFlow(activity, flowParams);
            } catch (Exception ignored) {
            }
        });

        activity.unlockProButton.setOnClickListener(v -> {
            // While locked, a click buys the entry at index 3; once unlocked, it opens
            // AllProfeatures instead.
            if (activity.locked) {
                try {
                    activity.pendingAction = 1;
                    BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                    builder.setSkuDetails(skuDetailsList.get(3));
                    BillingFlowParams flowParams = builder.build();
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            } else if (!activity.locked) {
                Intent intent = new Intent(activity, AllProfeatures.class);
                activity.startActivity(intent);
            }
        });

        // Mirrors unlockProButton for the second unlock control, with the same index 3 and code 1.
        activity.unlockProButton1.setOnClickListener(v -> {
            if (activity.locked) {
                try {
                    activity.pendingAction = 1;
                    BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                    builder.setSkuDetails(skuDetailsList.get(3));
                    BillingFlowParams flowParams = builder.build();
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            } else if (!activity.locked) {
                Intent intent = new Intent(activity, AllProfeatures.class);
                activity.startActivity(intent);
            }
        });

        // The order and consult buttons share code 3 and differ only in list index, 0 here and 1
        // for consult.
        activity.orderButton.setOnClickListener(v -> {
            try {
                activity.pendingAction = 3;
                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                builder.setSkuDetails(skuDetailsList.get(0));
                BillingFlowParams flowParams = builder.build();
                activity.billingClient.launchBillingFlow(activity, flowParams);
            } catch (Exception ignored) {
            }
        });

        activity.orderButton1.setOnClickListener(v -> {
            try {
                activity.pendingAction = 3;
                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                builder.setSkuDetails(skuDetailsList.get(0));
                BillingFlowParams flowParams = builder.build();
                activity.billingClient.launchBillingFlow(activity, flowParams);
            } catch (Exception ignored) {
            }
        });

        // Index 1 uses the same pendingAction 3 as the order buttons, so the consume handler
        // treats both purchases alike.
        activity.consultButton.setOnClickListener(v -> {
            try {
                activity.pendingAction = 3;
                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                builder.setSkuDetails(skuDetailsList.get(1));
                BillingFlowParams flowParams = builder.build();
                activity.billingClient.launchBillingFlow(activity, flowParams);
            } catch (Exception ignored) {
            }
        });

        activity.consultButton1.setOnClickListener(v -> {
            try {
                activity.pendingAction = 3;
                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                builder.setSkuDetails(skuDetailsList.get(1));
                BillingFlowParams flowParams = builder.build();
                activity.billingClient.launchBillingFlow(activity, flowParams);
            } catch (Exception ignored) {
            }
        });
    }
}
