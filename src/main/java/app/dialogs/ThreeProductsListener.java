/*
 * Sets click actions on ThreeActivity's eight product views, two per product, once a result and
 * item list arrive. Each click stores a code in activity.pending and calls activity.bc.b with the
 * item at a fixed list index, so the order of skuDetailsList decides what every view acts on.
 * ThreeActivityLogCallback branches on the same pending code, so codes here must stay in step with
 * it. Cross layouts use code 2 and index 2, unlock buttons code 1 and index 3, order buttons code
 * 4 and index 0, and consult buttons code 3 and index 1.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChildObesity.ThreeActivity;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class ThreeProductsListener implements l {
    public final ThreeActivity activity;

    public ThreeProductsListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e responseCode, final List<j> skuDetailsList) {
        // A non-zero code or a null list leaves every view with its earlier click behavior.
        if (responseCode.a == 0 && skuDetailsList != null) {
            activity.crosspromolayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // pending is assigned first, so it stays 2 even if the call fails. Any
                        // exception, including an index past the end of the list, is swallowed,
                        // and the tap does nothing.
                        activity.pending = 2;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(2));
                        activity.bc.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
            // Second cross layout, with the same code and item as the first.
            activity.crosspromolayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pending = 2;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(2));
                        activity.bc.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While locked is true, a tap uses the index-3 item; otherwise the button
                    // simply opens AllProfeatures.
                    if (activity.locked) {
                        try {
                            activity.pending = 1;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(3));
                            activity.bc.b(activity, billingFlowParamsBuilder.a());
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        activity.startActivity(new Intent(activity, AllProfeatures.class));
                    }
                }
            });
            // Same behavior as unlockProButton.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.locked) {
                        try {
                            activity.pending = 1;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(3));
                            activity.bc.b(activity, billingFlowParamsBuilder.a());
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
                        // Ordering uses code 4, which ThreeActivityLogCallback answers by blanking
                        // "diet.chart" and "info1" in the "sampleuser" preferences.
                        activity.pending = 4;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(0));
                        activity.bc.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
            // Same code and item as orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pending = 4;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(0));
                        activity.bc.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Consulting uses code 3, which ThreeActivityLogCallback answers by saving
                        // dietPmIdentity and the order-number notice in dietPmPrefs.
                        activity.pending = 3;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(1));
                        activity.bc.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
            // Same code and item as consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pending = 3;
                        d.a_2 billingFlowParamsBuilder = new d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(1));
                        activity.bc.b(activity, billingFlowParamsBuilder.a());
                    } catch (Exception e) {}
                }
            });
        }
    }
}
