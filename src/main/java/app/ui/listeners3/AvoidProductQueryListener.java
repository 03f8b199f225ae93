/*
 * Once the query callback reports code 0 with a non-null list, attaches click handlers to eight
 * buttons of the howtoavoid screen: two ad-cross buttons, two unlock buttons, two order buttons
 * and two consult buttons. Each handler first records a number in activity.pendingAction. It then
 * builds a d from one j of the list and passes it to activity.billingClient.b.
 * HowToAvoidPurchaseResultListener later branches on that number. The handlers keep a reference to
 * the list, so every tap reads the entries delivered by this one call.
 */
package app.ui.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Listeriosis.howtoavoid;
import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import java.util.List;

public class AvoidProductQueryListener implements l {
    /**
     * The screen this listener reads buttons, flags and the client from, and the holder of
     * pendingAction, which the purchase-result listener reads later.
     */
    public final howtoavoid activity;

    public AvoidProductQueryListener(howtoavoid activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, final List<j> skuDetails) {
        // Both conditions are needed; otherwise no handler is set, and the buttons keep whatever
        // listener they already had.
        if (billingResult.a == 0 && skuDetails != null) {
            // Both ad-cross buttons use index 2, which is the position of "stop.ads" in the names
            // HowToAvoidSetupListener requests.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception is swallowed, including IndexOutOfBoundsException when the
                    // list has fewer than three entries, so a failed tap does nothing visible.
                    try {
                        // This is set before b is called, so that HowToAvoidPurchaseResultListener
                        // sees 2 and takes the branch guarded by activity.checked.
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(2));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(2));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            // When activity.locked is true, the tap uses index 3, the position of "unlock.pro",
            // and action 1; otherwise it only opens AllProfeatures and never touches the list.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetails.get(3));
                            d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);

                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent inten = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(inten);
                    }


                }

            });
            // This handler is identical to unlockProButton's, bound to the second unlock button.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetails.get(3));
                            d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent inten = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(inten);
                    }
                }
            });
            // Order and consult buttons all set action 3 and differ only in the entry they use:
            // index 0 ("diet.chart") for order and index 1 ("dietitian.consultation") for consult.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Action 3 makes HowToAvoidPurchaseResultListener pass
                        // activity.orderNumber under "dietitian" to AppUtils.putStrings.
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            // Consult uses index 1, so with the requested order "diet.chart",
            // "dietitian.consultation", ... it picks the second entry.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ex) {
                    }
                }
            });

        }
    }
}
