/*
 * Attaches click handlers to the purchase buttons of the juveniledarmeto activity once a product
 * details query returns a result whose a field is 0 and a non-null list. Each handler stores a
 * number in the activity's purchaseType, builds a d object from one list entry through d.a_2, and
 * passes it with the activity to billingClient.b. JuvenileStateCallback reads purchaseType
 * afterwards: 2 comes from the two adsCross views, 1 from the unlock pro buttons while proLocked
 * is true, and 3 from the order and consult buttons. If proLocked is false, the unlock buttons
 * open AllProfeatures instead.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.juveniledarmeto;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

/**
 * JuvenileSkuListener.java
 * Receives the product details query result and wires the purchase buttons to launch the billing flow.
 */
public class JuvenileSkuListener implements l {
    /**
     * Holds the views, billingClient, proLocked and purchaseType that every handler below reaches
     * through this field.
     */
    private final juveniledarmeto activity;

    public JuvenileSkuListener(juveniledarmeto activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, final List<j> skuDetailsList) {
        // With a nonzero code or a null list, no handler is attached.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // The handlers capture the final skuDetailsList and read it only when tapped.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Written before the flow starts because JuvenileStateCallback reads it; 2
                        // leads to false for "check" in paymentPrefs.
                        activity.purchaseType = 2;
                        d.a_2 builder = new d.a_2();
                        // Index 2 needs at least three entries; a shorter list throws inside the
                        // try and the tap has no effect.
                        builder.b(skuDetailsList.get(2));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Same purchaseType and index as adsCross1.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(2));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // proLocked is checked on every tap, so the button switches from buying to
                    // opening AllProfeatures once the field turns false.
                    if (activity.proLocked) {
                        try {
                            // 1 makes JuvenileStateCallback pass false for "lock" in proPrefs.
                            activity.purchaseType = 1;
                            d.a_2 builder = new d.a_2();
                            // Index 3 needs four entries; only IllegalStateException is caught, so
                            // other exceptions, including one from a short list, escape the
                            // handler.
                            builder.b(skuDetailsList.get(3));
                            d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            // After printing the stack trace, the user gets a toast asking them to
                            // add an account.
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Same index, purchaseType and fallback as unlockProButton.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.purchaseType = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // 3 makes JuvenileStateCallback write orderNumber under "dietitian" in
                        // orderPrefs.
                        activity.purchaseType = 3;
                        d.a_2 builder = new d.a_2();
                        // Both order buttons use index 0.
                        builder.b(skuDetailsList.get(0));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        d.a_2 builder = new d.a_2();
                        // Consult buttons use index 1 but the same purchaseType 3 as the order
                        // buttons, so the callback handles both purchases alike.
                        builder.b(skuDetailsList.get(1));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Mirrors consultButton: index 1, purchaseType 3.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
