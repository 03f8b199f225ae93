/*
 * Receives the product-details reply for FiveActivity. When billingResult.a is 0 and the list is
 * non-null, it wires eight views to start purchases. Each click stores a code in
 * activity.pendingAction (2 for the two ad layouts, 1 for the unlock-pro buttons, 3 for the order
 * and consult buttons). It then builds parameters from one reply entry chosen by position and
 * passes them to mBillingClient.b with the activity. FivePrefsResultListener branches on that same
 * pendingAction value.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cholera.FiveActivity;

import java.util.List;

////////////////////////////////available products//////////////////////////////////////////
public class FivePurchaseListener implements c.a.a.a.l {
    public final FiveActivity activity;

    public FivePurchaseListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {


        // The anonymous listeners capture this reference to the same list, so entries are looked
        // up when a button is clicked, not now.
        final List<c.a.a.a.j> finalSkuDetailsList = skuDetailsList;


        // On any other result, or a null list, no view gets a listener here.
        if (billingResult.a == 0 && skuDetailsList != null) {

            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    try {

                        // pendingAction is written before the flow starts so the result handler
                        // sees 2 for this purchase.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Takes position 2. With three or fewer entries, get throws
                        // IndexOutOfBoundsException, the empty catch swallows it, and the click
                        // does nothing.
                        builder.b(finalSkuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams1 = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams1);


                    } catch (Exception e) {

                    }
                }
            });


            // Same as adsCrossLayout1: entry 2 with pendingAction 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    try {

                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(finalSkuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams1 = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams1);
                    } catch (Exception e) {

                    }
                }
            });


            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While locked, a click starts the purchase of entry 3; otherwise it opens
                    // AllProfeatures with no billing call.
                    if (activity.locked) {

                        try {


                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            // Only IllegalStateException is caught, which logs it and shows a
                            // toast asking for an account. Other exceptions, such as
                            // IndexOutOfBoundsException from a list of three or fewer entries,
                            // leave this handler.
                            builder.b(finalSkuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams1 = builder.a();
                            activity.mBillingClient.b(activity, billingFlowParams1);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();

                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.locked) {

                        // Reached when locked is false, so an already unlocked user goes straight
                        // to AllProfeatures.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }


                }
            });

            // Same handler as unlockProButton: entry 3, pendingAction 1, same fallback to
            // AllProfeatures.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity.locked) {


                        try {

                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(finalSkuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams1 = builder.a();
                            activity.mBillingClient.b(activity, billingFlowParams1);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.locked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });

            // Order buttons buy entry 0 and consult buttons buy entry 1. All four set
            // pendingAction 3, so the result handler stores the order id the same way for both.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {


                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(finalSkuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams1 = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams1);
                    } catch (Exception e) {

                    }
                }
            });

            // Same as orderButton: entry 0 with pendingAction 3.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(finalSkuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams1 = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams1);
                    } catch (Exception e) {

                    }
                }
            });


            // Uses entry 1 but the same code 3 as the order buttons.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(finalSkuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams1 = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams1);
                    } catch (Exception e) {

                    }
                }
            });

            // Same as consultButton: entry 1 with pendingAction 3.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(finalSkuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams1 = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams1);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
