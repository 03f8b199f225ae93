/*
 * Wires the purchase buttons of the preventstaph screen once a(e, List) runs with a result whose a
 * field is 0 and a non-null list. Each handler sets prevent.pendingAction and builds d params from
 * one list entry through d.a_2. It passes them with the activity to billingClient.b.
 * PreventStateListener later reads pendingAction to choose which preferences to update, so every
 * handler sets it before the call. Buttons with the same role share an entry: the ads-cross views
 * use index 2, the unlock buttons index 3, the order buttons index 0 and the consult buttons index
 * 1.
 */
package app.menu.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.preventstaph;

import java.util.List;

public class PreventOrderListener implements l {
    public final preventstaph prevent;

    public PreventOrderListener(preventstaph prevent) {
        this.prevent = prevent;
    }

    @Override
    public void a(e billingResult, List<j> skuDetailsList) {
        // When this test fails no handler is set here, so the buttons keep whatever listeners they
        // had before.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Every handler below captures skuDetailsList, so each index is looked up in this same
            // list at click time.
            prevent.adsCross1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // pendingAction 2 is the value PreventStateListener matches to pass false
                        // for "check" in paymentPrefs.
                        prevent.pendingAction = 2;
                        d params;
                        d.a_2 builder = new d.a_2();
                        // Index 2 is the third entry; in the request list built by
                        // PreventBillingSetup the third id is "stop.ads".
                        j product = skuDetailsList.get(2);
                        builder.b(product);
                        params = builder.a();
                        prevent.billingClient.b(prevent, params);
                    } catch (Exception e) {
                    }
                }
            });

            // Second ads-cross view, starting the same index 2 purchase as adsCross1.
            prevent.adsCross2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        prevent.pendingAction = 2;
                        d params;
                        d.a_2 builder = new d.a_2();
                        j product = skuDetailsList.get(2);
                        builder.b(product);
                        params = builder.a();
                        prevent.billingClient.b(prevent, params);
                    } catch (Exception e) {
                    }
                }
            });

            prevent.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // While locked is true a click starts the index 3 purchase with pendingAction
                    // 1; otherwise it opens AllProfeatures instead.
                    if (prevent.locked) {
                        try {
                            prevent.pendingAction = 1;
                            d params;
                            d.a_2 builder = new d.a_2();
                            // Index 3 is the fourth entry; the fourth requested id is
                            // "unlock.pro".
                            j skuDetails = skuDetailsList.get(3);
                            builder.b(skuDetails);
                            params = builder.a();
                            prevent.billingClient.b(prevent, params);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(prevent, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!prevent.locked) {
                        Intent intent = new Intent(prevent, AllProfeatures.class);
                        prevent.startActivity(intent);
                    }
                }
            });
            // Second unlock button with the same locked check and index 3 purchase.
            prevent.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (prevent.locked) {
                        try {
                            prevent.pendingAction = 1;
                            d params;
                            d.a_2 builder = new d.a_2();
                            j skuDetails = skuDetailsList.get(3);
                            builder.b(skuDetails);
                            params = builder.a();
                             prevent.billingClient.b(prevent, params );
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(prevent, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!prevent.locked) {
                        Intent intent = new Intent(prevent, AllProfeatures.class);
                        prevent.startActivity(intent);
                    }
                }
            });

            // Order and consult buttons share pendingAction 3, so PreventStateListener treats both
            // alike and passes orderNumber under "dietitian".
            prevent.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        prevent.pendingAction = 3;
                        d params;
                        d.a_2 builder = new d.a_2();
                        // Index 0 is the first entry; the first requested id is "diet.chart".
                        j product = skuDetailsList.get(0);
                        builder.b(product);
                        params = builder.a();

                         prevent.billingClient.b(prevent, params);

                    } catch (Exception e) {

                    }

                }
            });

            // Second order view, starting the same index 0 purchase as orderButton.
            prevent.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        prevent.pendingAction = 3;
                        d params;
                        d.a_2 builder = new d.a_2();
                        j product = skuDetailsList.get(0);
                        builder.b(product);
                        params = builder.a();
                          prevent.billingClient.b(prevent, params);

                    } catch (Exception e) {

                    }

                }
            });

            // Consult buttons buy the index 1 entry, whose requested id is
            // "dietitian.consultation".
            prevent.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        prevent.pendingAction = 3;
                        d params;
                        d.a_2 builder = new d.a_2();
                        j product = skuDetailsList.get(1);
                        builder.b(product);
                        params = builder.a();
                         prevent.billingClient.b(prevent, params);

                    } catch (Exception e) {

                    }

                }
            });

            // Second consult view, starting the same index 1 purchase as consultButton.
            prevent.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        prevent.pendingAction = 3;
                        d params;
                        d.a_2 builder = new d.a_2();
                        j product = skuDetailsList.get(1);
                        builder.b(product);
                        params = builder.a();
                        prevent.billingClient.b(prevent, params);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
