/*
 * Receives the answer to the product query started by JiaSetupQueryListener and binds the purchase
 * buttons of a jia screen. Binding happens only when the result's field a is 0 and a list came
 * back. The purchase handlers store a code in activity.purchaseAction, build parameters from one
 * entry of skuDetailsList through the nested a_2 builder, and pass them with the activity to
 * activity.billingClient's b. The anonymous listeners capture skuDetailsList, so every later click
 * uses the entries from this callback. Entries 0 to 3 are read, so at least four are needed.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.jia;

import java.util.List;

public class JiaProductDetailsListener implements c.a.a.a.l {

    public final jia activity;

    public JiaProductDetailsListener(jia activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // When the check fails nothing is bound, and the buttons keep whatever click listeners
        // they had before.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Both cross layouts set purchaseAction to 2 and use entry 2. The code is written
            // before the call, so it already holds 2 when anything reading it runs afterwards. Any
            // exception, including an index past the list's end, is swallowed, and the click then
            // does nothing visible.
            activity.topCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Same action as topCrossLayout: code 2 with entry 2.
            activity.bottomCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // While proLocked is true, a click requests entry 3 with code 1; once it is false, the
            // click opens AllProfeatures instead. Only IllegalStateException is caught here and
            // answered with a toast. Any other exception, such as an out-of-range index, goes on
            // to the caller.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.purchaseAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Identical handler for the second unlock button, reading proLocked again at each
            // click.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.purchaseAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Both order buttons use code 3 with entry 0, and they swallow any exception as the
            // cross layouts do.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // The consult buttons also use code 3 but with entry 1. purchaseAction alone therefore
            // does not tell an order from a consultation.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Same handler as consultButton, for the second consult button.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.purchaseAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
