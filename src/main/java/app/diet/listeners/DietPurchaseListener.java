/*
 * Attaches purchase handlers to the Dietforbabyhavingvommiting screen once a receives a result
 * whose a field is 0 and a non-null list of j entries. Each handler stores a code in
 * activity.clickAction, builds a d request from a list entry chosen by a fixed index, and passes
 * the activity and that request to billingClient.b. The two unlock handlers start a purchase only
 * while proLocked is true and open AllProfeatures otherwise. Every handler keeps the list it was
 * given, so clicks use that list until a later call replaces all eight handlers.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Vomiting.Dietforbabyhavingvommiting;

import java.util.List;

public class DietPurchaseListener implements c.a.a.a.l {
    public final Dietforbabyhavingvommiting activity;

    public DietPurchaseListener(Dietforbabyhavingvommiting activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // On any other result, or a null list, nothing is attached, and the buttons keep whatever
        // handlers they already had.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Both adsCross handlers use entry 2 and code 2, which is the stop.ads position in the
            // order DietBillingSetup requests.
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // clickAction is set before the request is built, so it changes even when
                        // a later step fails. Every exception is swallowed, including
                        // IndexOutOfBoundsException from a list with fewer than three entries, and
                        // the click then shows nothing.
                        activity.clickAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Same entry, code and error handling as adsCross1Layout.
            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.clickAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Unlock handlers use entry 3 with code 1, the unlock.pro position in the requested
            // order.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.clickAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            // Only IllegalStateException is caught in this branch, so other
                            // exceptions, such as IndexOutOfBoundsException for a list shorter
                            // than four entries, leave onClick.
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException illegalStateException) {
                            illegalStateException.printStackTrace();
                            // An IllegalStateException from building or launching the request is
                            // printed and shown as a short toast asking the user to add an
                            // account.
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        // This branch runs whenever proLocked is false, so with pro unlocked the
                        // button opens AllProfeatures instead of starting a purchase.
                        Intent allpro = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(allpro);
                    }
                }
            });
            // Mirrors unlockProButton exactly: same entry, same code and same fallback.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.clickAction = 1;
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
            // Order handlers use entry 0, the diet.chart position. The consult handlers below also
            // set code 3, so clickAction alone cannot tell which of those two products was bought.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.clickAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.clickAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Consult handlers use entry 1, the dietitian.consultation position, and swallow every
            // exception, as the ad and order handlers do.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.clickAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.clickAction = 3;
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
