/*
 * Attaches purchase handlers to FourActivity's buttons once a receives a result whose a field is 0
 * and a non-null list of j entries. Each handler writes a code into activity.pendingAction, builds
 * a d request from a list entry at a fixed index, and launches it through billingClient.b.
 * FourResponseListener later branches on that same pendingAction. The two unlock handlers buy only
 * while proLocked is true and open AllProfeatures otherwise, and all eight handlers keep the list
 * from the call that attached them.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Vomiting.FourActivity;

import java.util.List;

public class FourPurchaseListener implements c.a.a.a.l {
    public final FourActivity activity;

    public FourPurchaseListener(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // Any other result, or a null list, leaves the buttons with whatever handlers they had
        // before.
        if (billingResult.a == 0 && skuDetailsList != null) {

            // Both adsCross handlers use entry 2, the stop.ads position in FourBillingSetup's
            // order, and code 2, which FourResponseListener answers by writing false under
            // "check".
            activity.adsCrossOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // pendingAction is written first, so it keeps the new code even if the
                        // steps below fail. Every exception is swallowed, including
                        // IndexOutOfBoundsException when the list has fewer than three entries.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same entry, code and error handling as adsCrossOne.
            activity.adsCrossTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });


            // Unlock handlers use entry 3, unlock.pro in the requested order, with code 1, which
            // FourResponseListener answers by writing false under "lock".
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            // Only IllegalStateException is caught in this branch, so other
                            // exceptions, such as IndexOutOfBoundsException for a list shorter
                            // than four entries, leave onClick.
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException illegalStateException) {
                            illegalStateException.printStackTrace();
                            // The IllegalStateException is printed, then a short toast asks the
                            // user to add an account.
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        // Reached whenever proLocked is false, so once pro is unlocked the button
                        // only opens AllProfeatures.
                        Intent allpro = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(allpro);
                    }
                }
            });

            // Mirrors unlockProButton: same entry, same code and same fallback.
            activity.unlockProButtonAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException illegalStateException) {
                            illegalStateException.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent allpro = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(allpro);
                    }
                }
            });

            // Order handlers use entry 0, the diet.chart position. They share code 3 with the
            // consult handlers, and FourResponseListener handles every code 3 the same way.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    } catch (Exception ignored) {
                    }
                }
            });

            // Same entry and code as orderButton.
            activity.orderButtonAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    } catch (Exception ignored) {
                    }
                }
            });

            // Consult handlers use entry 1, the dietitian.consultation position, and swallow every
            // exception.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    } catch (Exception ignored) {
                    }
                }
            });

            // Same entry and code as consultButton.
            activity.consultButtonAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    } catch (Exception ignored) {
                    }
                }
            });


        }
    }
}
