/*
 * Receives the product list requested by BillingReadyListener for a thingstoremember activity and,
 * when the result's field a is 0 and the list is non-null, attaches click handlers to eight views
 * that start purchases. Each handler first sets activity.pendingAction, 2 for the two cross
 * layouts, 1 for the two unlock buttons and 3 for the order and consult buttons, then builds a d
 * from one list entry and passes it to billingClient.b. DiagnosisStateHandler later branches on
 * pendingAction to pick which preference to change, so the value must be set before the flow
 * starts. On any other result no handler is attached.
 */
package app.ui.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Listeriosis.thingstoremember;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class ProductListListener implements l {
    public final thingstoremember activity;

    public ProductListListener(thingstoremember activity) {
        this.activity = activity;
    }

    /**
     * skuDetailsList is captured by every handler below, so clicks use the entries from this
     * callback; a list shorter than four makes some get calls throw.
     */
    @Override
    public void a(e billingResult, final List<j> skuDetailsList) {

        // Process the result.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Index 2 is the third entry, stop.ads in the id order BillingReadyListener sends;
            // pendingAction 2 leads the state handler to clear "check".
            activity.crossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(2));
                        d flowParams = flowParamsBuilder.a();
                        // Any exception here, including an index past the list's end, is caught
                        // and ignored, so the click then has no visible effect.
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Same purchase as crossLayout1, so both layouts lead to the same product.
            activity.crossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(2));
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Index 3 is the fourth entry, unlock.pro in BillingReadyListener's order;
            // pendingAction 1 leads the state handler to clear "lock".
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 flowParamsBuilder = new d.a_2();
                            flowParamsBuilder.b(skuDetailsList.get(3));
                            d flowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {

                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });
            // Same behaviour as unlockProButton, including the toast on IllegalStateException.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 flowParamsBuilder = new d.a_2();
                            flowParamsBuilder.b(skuDetailsList.get(3));
                            d flowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {

                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });
            // Index 0 is the first entry, diet.chart in BillingReadyListener's order;
            // pendingAction 3 leads the state handler to store the order number.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(0));
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(0));
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Consult buttons read index 1 but share pendingAction 3 with the order buttons, so
            // the state handler treats both purchases alike.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(1));
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(1));
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
