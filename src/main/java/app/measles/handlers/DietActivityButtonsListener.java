/*
 * Callback that attaches click handlers to the Dietinmeasels purchase buttons, but only when
 * result.a is 0 and the product list is non-null. Each handler first records a pendingAction code
 * on the activity. It then builds parameters from one entry of the list and passes them, with the
 * activity, to billingClient.b. The codes are 2 for the ad buttons, 1 for unlock-pro, and 3 for
 * both order and consult. DietActivityResultListener branches on that same field to choose which
 * preference to change. The buttons come in pairs with identical handlers, so a change to one
 * handler belongs in its twin as well.
 */
package app.measles.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Measels.Dietinmeasels;

import java.util.List;

public class DietActivityButtonsListener implements c.a.a.a.l {
    public final Dietinmeasels activity;

    public DietActivityButtonsListener(Dietinmeasels act) {
        this.activity = act;
    }

    /**
     * The handlers capture this call's skuDetails, so clicks always use that list; a later call
     * replaces all eight handlers with ones bound to the newer list.
     */
    @Override
    public void a(c.a.a.a.e result, final List<c.a.a.a.j> skuDetails) {
        // A nonzero result.a or a null list leaves every button with whatever listener it had
        // before.
        if (result.a == 0 && skuDetails != null) {
            this.activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The code is set before the call so the result listener sees 2; it stays
                        // 2 even when a following line throws.
                        DietActivityButtonsListener.this.activity.pendingAction = 2;
                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        // Index 2 is where "stop.ads" sits in the id lists the SKU callbacks here
                        // build. With a list under three entries, get throws, and the empty catch
                        // turns the click into a no-op.
                        flowBuilder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = flowBuilder.a();
                        DietActivityButtonsListener.this.activity.billingClient.b(DietActivityButtonsListener.this.activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Second ad button, wired exactly like the first.
            this.activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        DietActivityButtonsListener.this.activity.pendingAction = 2;
                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = flowBuilder.a();
                        DietActivityButtonsListener.this.activity.billingClient.b(DietActivityButtonsListener.this.activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // While proLocked is true, a click starts a purchase from entry 3 with code 1; once it
            // is false, the click opens AllProfeatures instead.
            this.activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (DietActivityButtonsListener.this.activity.proLocked) {
                        try {
                            DietActivityButtonsListener.this.activity.pendingAction = 1;
                            c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                            // Index 3 is where "unlock.pro" sits in those id lists. Only
                            // IllegalStateException is caught, and it leads to a toast asking for
                            // an account. Any other exception, such as an out-of-range index,
                            // leaves the click handler.
                            flowBuilder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = flowBuilder.a();
                            DietActivityButtonsListener.this.activity.billingClient.b(DietActivityButtonsListener.this.activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(DietActivityButtonsListener.this.activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!DietActivityButtonsListener.this.activity.proLocked) {
                        Intent j = new Intent(DietActivityButtonsListener.this.activity, AllProfeatures.class);
                        DietActivityButtonsListener.this.activity.startActivity(j);
                    }

                }
            });

            // Twin of unlockProButton, with the same lock test and the same entry.
            this.activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (DietActivityButtonsListener.this.activity.proLocked) {
                        try {
                            DietActivityButtonsListener.this.activity.pendingAction = 1;
                            c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                            flowBuilder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = flowBuilder.a();
                            DietActivityButtonsListener.this.activity.billingClient.b(DietActivityButtonsListener.this.activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(DietActivityButtonsListener.this.activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!DietActivityButtonsListener.this.activity.proLocked) {
                        Intent j = new Intent(DietActivityButtonsListener.this.activity, AllProfeatures.class);
                        DietActivityButtonsListener.this.activity.startActivity(j);
                    }

                }
            });

            // Order buttons use entry 0, where "diet.chart" sits in the id lists, and code 3.
            this.activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        DietActivityButtonsListener.this.activity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = flowBuilder.a();
                        DietActivityButtonsListener.this.activity.billingClient.b(DietActivityButtonsListener.this.activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            this.activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        DietActivityButtonsListener.this.activity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = flowBuilder.a();
                        DietActivityButtonsListener.this.activity.billingClient.b(DietActivityButtonsListener.this.activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Consult buttons use entry 1, "dietitian.consultation", yet share code 3 with
            // ordering. As a result, the result listener stores the same order-number preferences
            // for either purchase.
            this.activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        DietActivityButtonsListener.this.activity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = flowBuilder.a();
                        DietActivityButtonsListener.this.activity.billingClient.b(DietActivityButtonsListener.this.activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            this.activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        DietActivityButtonsListener.this.activity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = flowBuilder.a();
                        DietActivityButtonsListener.this.activity.billingClient.b(DietActivityButtonsListener.this.activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
