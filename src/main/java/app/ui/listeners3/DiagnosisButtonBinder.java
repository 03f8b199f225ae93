/*
 * Wires the purchase buttons of a diagnosis screen when the callback a(...) delivers a result and
 * a list of c.a.a.a.j entries. Each button picks one entry by fixed position and records in
 * activity.pendingAction which kind of purchase it starts. It then builds a c.a.a.a.d from that
 * entry and passes it, with the activity, to activity.billingClient.b. DiagnosisResponseHandler
 * later reads pendingAction to decide what to change, so these values must match its branches: 1
 * for the pro unlock, 2 for the adsCross layouts, and 3 for the order and consult buttons.
 */
package app.ui.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Listeriosis.diagnosis;

import java.util.List;

// Binds the purchase buttons once the product details are loaded
public class DiagnosisButtonBinder implements c.a.a.a.l {
    /**
     * The diagnosis activity whose views, billingClient and purchase fields every listener below
     * reads and writes.
     */
    public final diagnosis activity;

    public DiagnosisButtonBinder(diagnosis activity) {
        this.activity = activity;
    }

    /**
     * Listeners are set only when billingResult.a is 0 and the list is non-null. Otherwise nothing
     * is wired here, and each view keeps whatever listener it had before.
     */
    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // pendingAction tells DiagnosisResponseHandler which purchase to apply
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Both adsCross layouts start the same purchase with entry 2, so they act as one
            // control. The list is captured by the listener, so later clicks use this call's list.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // This is set before the call so it is in place when the response handler
                        // runs. A click that then fails still leaves pendingAction changed.
                        activity.pendingAction = 2;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder = new c.a.a.a.d.a_2();
                        // The positions assume at least four entries in a fixed order. A shorter
                        // list throws IndexOutOfBoundsException, and this catch (Exception)
                        // swallows it, so the click does nothing.
                        billingFlowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(2));

                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception mE) {

                    }
                }
            });

            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder = new c.a.a.a.d.a_2();
                        billingFlowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(2));

                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception mE) {

                    }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When proLocked is true, the unlock purchase starts with entry 3. Otherwise
                    // AllProfeatures opens with no purchase.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;

                            c.a.a.a.d.a_2 billingFlowParamsBuilder = new c.a.a.a.d.a_2();
                            billingFlowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException mE) {
                            // Only IllegalStateException reaches this handler and gets the toast.
                            // Any other exception, such as a bad index, leaves onClick.
                            mE.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent pro = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(pro);
                    }
                }
            });

            // This mirrors unlockProButton exactly, so the two must be edited together to stay in
            // step.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;

                            c.a.a.a.d.a_2 billingFlowParamsBuilder = new c.a.a.a.d.a_2();
                            billingFlowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException mE) {
                            mE.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent pro = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(pro);
                    }
                }
            });

            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Order and consult buttons share pendingAction 3, so the response handler
                        // treats both alike and cannot tell which entry was bought.
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder = new c.a.a.a.d.a_2();
                        // The order buttons use entry 0, while the consult buttons below use entry
                        // 1.
                        billingFlowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(0));

                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception mE) {

                    }
                }
            });

            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder = new c.a.a.a.d.a_2();
                        billingFlowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(0));

                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception mE) {

                    }
                }
            });

            // Consult buttons use entry 1 but the same pendingAction 3 as the order buttons.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder = new c.a.a.a.d.a_2();
                        billingFlowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(1));

                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception mE) {

                    }
                }
            });

            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 billingFlowParamsBuilder = new c.a.a.a.d.a_2();
                        billingFlowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(1));

                        c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception mE) {

                    }
                }
            });
        }
    }
}
