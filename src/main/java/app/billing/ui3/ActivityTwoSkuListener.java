/*
 * Attaches click listeners to Activitytwo's purchase views when method a gets result.a equal to 0
 * and a non-null list. Each listener stores a code in activity.clicked, which
 * ActivityTwoPurchaseHandler branches on. It then builds params from one list entry chosen by
 * fixed index and starts a flow through activity.billingClient.b. The two go_to_pro_feature views
 * start a flow only while lock_pro is true and otherwise open AllProfeatures. Nothing is attached
 * on any other result, so the views keep their earlier listeners.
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
import com.example.barun.babyappalinone.Constipation.Activitytwo;

import java.util.List;

public class ActivityTwoSkuListener implements l {

    /**
     * Held for the listener's lifetime and captured by every click handler attached below.
     */
    public final Activitytwo activity;

    public ActivityTwoSkuListener(Activitytwo activity) {
        this.activity = activity;

    }

    @Override
    public void a(final e result,
                  final List<j> skuDetailsList) {

        if (result.a == 0 && skuDetailsList != null) {

            activity.AdsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Set before the flow starts so ActivityTwoPurchaseHandler later sees 2
                        // and takes the "check" branch.
                        activity.clicked = 2;

                        d.a_2 flowParamsBuilder2 = new d.a_2();
                        // Index 2 needs at least three entries. A shorter list makes get throw,
                        // the catch swallows it, and the click does nothing.
                        flowParamsBuilder2.b(skuDetailsList.get(2));

                        d flowParams = flowParamsBuilder2.a();

                        // Passes the activity itself with the built params, and exceptions from
                        // this call are swallowed too.
                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });

            // Same flow as AdsCross1: index 2 with code 2.
            activity.AdsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.clicked = 2;


                        d.a_2 flowParamsBuilder2 = new d.a_2();
                        flowParamsBuilder2.b(skuDetailsList.get(2));

                        d flowParams = flowParamsBuilder2.a();

                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });

            activity.go_to_pro_feature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // While lock_pro is true, the button starts the index 3 flow with code 1. Once
                    // it is false, the button opens AllProfeatures instead.
                    if (activity.lock_pro) {
                        try {
                            activity.clicked = 1;


                            d.a_2 flowParamsBuilder2 = new d.a_2();
                            flowParamsBuilder2.b(skuDetailsList.get(3));

                            d flowParams = flowParamsBuilder2.a();

                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.lock_pro) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        // Starts AllProfeatures on top of this activity without finishing it.
                        activity.startActivity(intent);
                    }

                }
            });

            // Same handler as go_to_pro_feature, for the second view.
            activity.go_to_pro_feature1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity.lock_pro) {
                        try {
                            activity.clicked = 1;


                            d.a_2 flowParamsBuilder2 = new d.a_2();
                            flowParamsBuilder2.b(skuDetailsList.get(3));

                            d flowParams = flowParamsBuilder2.a();

                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.lock_pro) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }


                }
            });

            // order, order1, consult and consult1 all store 3, so ActivityTwoPurchaseHandler runs
            // its cid branch for any of them. Order uses index 0 and consult uses index 1.
            activity.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.clicked = 3;

                        d.a_2 flowParamsBuilder2 = new d.a_2();
                        flowParamsBuilder2.b(skuDetailsList.get(0));

                        d flowParams = flowParamsBuilder2.a();

                        activity.billingClient.b(activity, flowParams);


                    } catch (Exception e) {

                    }
                }
            });

            // Same as order.
            activity.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.clicked = 3;

                        d.a_2 flowParamsBuilder2 = new d.a_2();
                        flowParamsBuilder2.b(skuDetailsList.get(0));

                        d flowParams = flowParamsBuilder2.a();

                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });

            activity.consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.clicked = 3;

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

            // Same as consult.
            activity.consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.clicked = 3;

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
