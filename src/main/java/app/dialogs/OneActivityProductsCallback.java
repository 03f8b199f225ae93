/*
 * Wires OneActivity's product views in two steps. First, the one-argument a, on code 0, sends four
 * product ids to billingClient.d with this object as listener. Then the two-argument a receives a
 * result and a list and sets click actions on eight views, two per product. Each click stores a
 * code in activity.pendingAction, which OneActivityLogCallback branches on, and calls
 * billingClient.b with the item at a fixed list index. The position of each entry in
 * skuDetailsList therefore decides what every view acts on.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChildObesity.OneActivity;

import java.util.ArrayList;

import app.util.AppUtils;
import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

/* Billing setup and product details of OneActivity: once connected it asks for the four products, then binds them to the buttons. */
public class OneActivityProductsCallback implements c.a.a.a.c_2, l {
    public final OneActivity activity;

    public OneActivityProductsCallback(OneActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a 0 code leads on to the product query; on any other code no view is wired.
     */
    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            // This object is also passed as the listener, so the answer comes back to the
            // two-argument a method below.
            activity.billingClient.d(params, this);
        }
    }

    @Override
    public void a(e responseCode, final List<j> skuDetailsList) {
        // With a non-zero code or a null list, every view keeps its earlier click behavior.
        if (responseCode.a == 0 && skuDetailsList != null) {
            activity.topAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // pendingAction is set before billingClient.b runs, so it holds 2 even if
                        // that call throws. Any exception, such as get(2) on a list with fewer
                        // than three entries, is caught and ignored, and the tap then does
                        // nothing.
                        activity.pendingAction = 2;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        // Index 2 is the position "stop.ads" holds in the id list sent with the
                        // query.
                        billingFlowParamsBuilder.b(skuDetailsList.get(2));
                        activity.billingClient.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
            // Same code and item as the top layout, so both cross layouts do the same thing.
            activity.bottomAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(2));
                        activity.billingClient.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While proLocked is true, a tap uses the index-3 item, matching "unlock.pro"
                    // in the request order; once unlocked, the button opens AllProfeatures
                    // instead.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(3));
                            activity.billingClient.b(activity, billingFlowParamsBuilder.a());
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        activity.startActivity(new Intent(activity, AllProfeatures.class));
                    }
                }
            });
            // Mirrors unlockProButton, with the same lock check, code and item.
            activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(3));
                            activity.billingClient.b(activity, billingFlowParamsBuilder.a());
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        activity.startActivity(new Intent(activity, AllProfeatures.class));
                    }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Order views use code 4 and index 0, the position of "diet.chart" in the
                        // request; OneActivityLogCallback answers code 4 by blanking "diet.chart"
                        // and "info1" in "sampleuser".
                        activity.pendingAction = 4;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(0));
                        activity.billingClient.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 4;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(0));
                        activity.billingClient.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Consult views use code 3 and index 1, the position of
                        // "dietitian.consultation" in the request.
                        activity.pendingAction = 3;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(1));
                        activity.billingClient.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
            // Same code and item as consultButton.
            activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(1));
                        activity.billingClient.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
        }
    }
}
