/*
 * Wires the purchase buttons of a CausesandrisksfactorsforRSV screen once a delivers a zero
 * response code and a non-null product list. Each click handler records the kind of purchase in
 * the activity's pendingAction, builds flow parameters from one fixed list entry and passes them,
 * with the activity, to billingClient.b. CausesStateListener later branches on that same
 * pendingAction, so the value has to be written before the flow starts. The two unlock buttons
 * open AllProfeatures instead whenever proLocked is false.
 */
package app.billing.ui2;

import android.content.Intent;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.RSV.CausesandrisksfactorsforRSV;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

// Hooks each purchase button to its product once the product details have been loaded.
public class CausesPurchaseListener implements l {
    /**
     * The screen whose buttons, billingClient and pendingAction are used; the listener only reads
     * and writes its fields.
     */
    private final CausesandrisksfactorsforRSV activity;

    public CausesPurchaseListener(CausesandrisksfactorsforRSV activity) {
        this.activity = activity;
    }

    /**
     * Any other response code, or a null list, leaves every button with whatever click handler it
     * had before.
     */
    @Override
    public void a(e billingResult, final List<j> skuDetails) {

        int responseCode = billingResult.a;
        if (responseCode == 0 &&  skuDetails != null) {
            // Both ad buttons use entry 2 and pendingAction 2. The index is fixed, so the list
            // must hold at least three entries; with fewer, get throws and the empty catch turns
            // the tap into a no-op.
            activity.adsCrossLayout1.setOnClickListener(view -> {

                try {
                    // Written before the flow starts so that CausesStateListener, on success,
                    // clears the check flag.
                    activity.pendingAction = 2;

                    d.a_2 builder1 = new d.a_2();

                    // The list was captured when a ran, so every tap reuses those details and
                    // fetches nothing new.
                    builder1.b(skuDetails.get(2));

                    d flowParams = builder1.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception ignored) {

                }
            });

            activity.adsCrossLayout2.setOnClickListener(view -> {

                try {
                    activity.pendingAction = 2;

                    d.a_2 builder1 = new d.a_2();

                    builder1.b(skuDetails.get(2));

                    d flowParams = builder1.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception ignored) {

                }
            });

            // With proLocked true, a tap buys entry 3 under pendingAction 1; with it false,
            // AllProfeatures opens and no purchase starts.
            activity.unlockProButton.setOnClickListener(view -> {
                if (activity.proLocked) {
                    try {
                        activity.pendingAction = 1;

                        d.a_2 builder1 = new d.a_2();

                        builder1.b(skuDetails.get(3));

                        d flowParams = builder1.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!activity.proLocked) {
                    Intent intent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            });

            activity.unlockProButton1.setOnClickListener(view -> {

                if (activity.proLocked) {
                    try {
                        activity.pendingAction = 1;

                        d.a_2 builder1 = new d.a_2();

                        builder1.b(skuDetails.get(3));

                        d flowParams = builder1.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!activity.proLocked) {
                    Intent intent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            });

            // Order buttons buy entry 0 and consult buttons entry 1, yet both use pendingAction 3,
            // so the result handler saves the same order details for either.
            activity.orderButton.setOnClickListener(view -> {

                try {
                    activity.pendingAction = 3;

                    d.a_2 builder1 = new d.a_2();

                    builder1.b(skuDetails.get(0));

                    d flowParams = builder1.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception ignored) {

                }
            });

            activity.orderButton1.setOnClickListener(view -> {

                try {
                    activity.pendingAction = 3;

                    d.a_2 builder1 = new d.a_2();

                    builder1.b(skuDetails.get(0));

                    d flowParams = builder1.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception ignored) {

                }
            });

            activity.consultButton.setOnClickListener(view -> {

                try {
                    activity.pendingAction = 3;

                    d.a_2 builder1 = new d.a_2();

                    builder1.b(skuDetails.get(1));

                    d flowParams = builder1.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception ignored) {

                }
            });
            activity.consultButton1.setOnClickListener(view -> {

                try {
                    activity.pendingAction = 3;

                    d.a_2 builder1 = new d.a_2();

                    builder1.b(skuDetails.get(1));

                    d flowParams = builder1.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception ignored) {

                }
            });
        }
    }
}
