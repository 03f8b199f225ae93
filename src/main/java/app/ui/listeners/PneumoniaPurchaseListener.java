/*
 * Sets up purchases for the pneumonia diagnosis activity once product details arrive with code 0
 * and a non-null list. It sets click listeners on eight views; each click writes
 * activity.pendingAction, builds BillingFlowParams from one entry of the captured list and passes
 * them to activity.billingClient.b. mAdsFreeMarker1 and 2 use entry 2 with pendingAction 2, and A1
 * and A2 use entry 3 with pendingAction 1 when pro_status is true. C1 and C2 use entry 0 and D1
 * and D2 use entry 1, all with pendingAction 3. PneumoniaPurchaseUpdateListener reads the same
 * pendingAction field.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Diagnosisandtreatmentofpneumonia;

import java.util.List;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

public class PneumoniaPurchaseListener implements SkuDetailsResponseListener {
    /**
     * Activity whose views, pro_status, pendingAction and billingClient are reached from every
     * handler.
     */
    public final Diagnosisandtreatmentofpneumonia activity;

    public PneumoniaPurchaseListener(Diagnosisandtreatmentofpneumonia activity){
        this.activity=activity;
    }
    @Override
    public void a(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // Guard for all wiring. A non-zero code or a null list means no listener is attached.
        if (billingResult.a == 0 && skuDetailsList != null) {
            activity.mAdsFreeMarker1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Set before the builder runs, so a failed launch still leaves
                        // pendingAction at 2.
                        activity.pendingAction=2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        // This needs three or more entries. A shorter list throws inside the try,
                        // the catch ignores it, and no flow starts.
                        builder.b(skuDetailsList.get(2));
                        BillingFlowParams flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {

                    }
                }
            });

            // Second marker view, identical to mAdsFreeMarker1.
            activity.mAdsFreeMarker2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction=2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.b(skuDetailsList.get(2));
                        BillingFlowParams flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {

                    }
                }

            });

            activity.A1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When pro_status is true, the click buys entry 3 with pendingAction 1.
                    // Otherwise it opens AllProfeatures without any billing call.
                    if (activity.pro_status) {
                        try {
                            activity.pendingAction=1;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.b(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        }catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }else if (!activity.pro_status){
                        Intent intent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }

            });
            // Same logic as A1.
            activity.A2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.pro_status) {
                        try {
                            activity.pendingAction=1;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.b(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        }catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }else if (!activity.pro_status){
                        Intent intent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            activity.C1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // C and D views both use pendingAction 3, so the update listener handles
                        // them alike even though they pick different entries.
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        // Entry 0 corresponds to the first requested id if the returned list keeps
                        // request order.
                        builder.b(skuDetailsList.get(0));
                        BillingFlowParams flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {

                    }
                }
            });

            // Duplicate of C1.
            activity.C2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.b(skuDetailsList.get(0));
                        BillingFlowParams flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {

                    }
                }
            });

            activity.D1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        // D views pick entry 1. Any exception, including an index past the end, is
                        // swallowed silently.
                        builder.b(skuDetailsList.get(1));
                        BillingFlowParams flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {

                    }
                }
            });

            // Duplicate of D1.
            activity.D2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.b(skuDetailsList.get(1));
                        BillingFlowParams flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {

                    }
                }
            });
        }
    }
}
