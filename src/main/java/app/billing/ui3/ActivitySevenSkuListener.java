/*
 * Wires the purchase views of ActivityConsSeven once method a gets result.a equal to 0 and a
 * non-null list. Each pair of views first stores a code in activity.pendingAction, which
 * ActivitySevenPurchaseHandler branches on. It then starts a flow through activity.billingClient.b
 * for one list entry chosen by fixed index. The unlock buttons start a flow only while
 * activity.lockEnabled is true and otherwise open AllProfeatures. Until a reply passes this check,
 * no listener from here is attached.
 */
package app.billing.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Constipation.ActivityConsSeven;

import java.util.List;

public class ActivitySevenSkuListener implements l {

    public final ActivityConsSeven activity;

    public ActivitySevenSkuListener(ActivityConsSeven activity) {
        this.activity = activity;

    }

    @Override
    public void a(final e result,
                  final List<j> skuDetailsList) {

        // On any other result, or a null list, the views keep whatever listeners they had before.
        if (result.a == 0 && skuDetailsList != null) {

            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Set before the flow starts so that a later call to
                        // ActivitySevenPurchaseHandler.a sees 2 and takes the "check" branch.
                        activity.pendingAction = 2;

                        d.a_2 flowParamsBuilder2 = new d.a_2();
                        // Index 2 needs at least three entries. With a shorter list, get throws
                        // IndexOutOfBoundsException, the catch swallows it, and the click has no
                        // effect.
                        flowParamsBuilder2.b(skuDetailsList.get(2));

                        d flowParams = flowParamsBuilder2.a();

                        // Passes the activity itself with the built params, and any exception
                        // thrown here is swallowed as well.
                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });

            // Same action as adsCrossLayout1, so both views start the same flow.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 2;


                        d.a_2 flowParamsBuilder2 = new d.a_2();
                        flowParamsBuilder2.b(skuDetailsList.get(2));

                        d flowParams = flowParamsBuilder2.a();

                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A locked state starts the index 3 flow with pendingAction 1. Once
                    // lockEnabled is false, the button just opens AllProfeatures.
                    if (activity.lockEnabled) {
                        try {
                            activity.pendingAction = 1;


                            d.a_2 flowParamsBuilder2 = new d.a_2();
                            flowParamsBuilder2.b(skuDetailsList.get(3));

                            d flowParams = flowParamsBuilder2.a();

                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.lockEnabled) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });

            // Duplicate of unlockProButton's handler for the second unlock view.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity.lockEnabled) {
                        try {
                            activity.pendingAction = 1;


                            d.a_2 flowParamsBuilder2 = new d.a_2();
                            flowParamsBuilder2.b(skuDetailsList.get(3));

                            d flowParams = flowParamsBuilder2.a();

                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.lockEnabled) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }


                }
            });

            // Order and consult buttons all store 3, so ActivitySevenPurchaseHandler runs the same
            // dietitian branch for either. Order uses index 0 and consult uses index 1.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;

                        d.a_2 flowParamsBuilder2 = new d.a_2();
                        flowParamsBuilder2.b(skuDetailsList.get(0));

                        d flowParams = flowParamsBuilder2.a();

                        activity.billingClient.b(activity, flowParams);


                    } catch (Exception e) {

                    }
                }
            });

            // Same as orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;

                        d.a_2 flowParamsBuilder2 = new d.a_2();
                        flowParamsBuilder2.b(skuDetailsList.get(0));

                        d flowParams = flowParamsBuilder2.a();

                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });

            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;

                        d.a_2 flowParamsBuilder2 = new d.a_2();
                        // Index 1 needs at least two entries, and failures are swallowed as with
                        // the other buttons.
                        flowParamsBuilder2.b(skuDetailsList.get(1));

                        d flowParams = flowParamsBuilder2.a();

                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });

            // Same as consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;

                        d.a_2 flowParamsBuilder2 = new d.a_2();
                        flowParamsBuilder2.b(skuDetailsList.get(1));

                        d flowParams = flowParamsBuilder2.a();

                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }

                }
            });

        }

    }


}
