/*
 * Runs when the products callback arrives with field a equal to 0 and a non-null list, and
 * attaches click handlers to eight views of the AnorexiaNervosa activity. Each handler sets the
 * activity's pendingAction code (2 for the ads layouts, 1 for the unlock buttons, 3 for the order
 * and consult buttons), builds flow params from one element of skuDetails chosen by index, and
 * calls billingClient.b with the activity. AnorexiaPurchaseResultHandler reads pendingAction when
 * its callback runs, so each handler sets the code before it calls billingClient.b.
 */
package app.dialog.action;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.AnorexiaNervosa.AnorexiaNervosa;

import java.util.List;

public class AnorexiaProductsListener implements c.a.a.a.l {

    private final AnorexiaNervosa activity;

    public AnorexiaProductsListener(AnorexiaNervosa activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetails) {
        // A nonzero field a or a null list leaves every view below with the listener it already
        // had, because nothing is attached in that case.
        if (billingResult.a == 0 && skuDetails != null) {
            // Both ads layouts use index 2, so the list needs at least three elements. With a
            // shorter list, get throws IndexOutOfBoundsException, the catch-all swallows it, and
            // the tap does nothing visible.
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Code 2 makes the purchase result handler write false to the "check" flag
                        // after a successful purchase.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        // Any exception from building the params or launching the flow is
                        // swallowed. pendingAction stays at 2 even though no flow started.
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // This handler matches adsCross1Layout's: index 2 and code 2.
            activity.adsCross3Layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }

                }
            });
            // When proLocked is set, this handler starts a flow for index 3 with code 1. Otherwise
            // it opens AllProfeatures directly, without billing.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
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
            // The behaviour matches unlockProButton: index 3 with code 1 while locked, and
            // AllProfeatures otherwise.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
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
            // orderButton2 and orderButton both use index 0 with code 3. A successful purchase
            // then makes the result handler store dietitianCode and the order instruction text.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // This handler matches orderButton2's: index 0 and code 3.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // consultButton and consultButton2 use index 1 but set the same code 3 as the order
            // buttons, so the result handler writes the same preferences for both kinds of
            // purchase.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // The behaviour matches consultButton: index 1 and code 3.
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
