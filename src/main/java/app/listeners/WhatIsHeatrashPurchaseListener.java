/*
 * Handles the product-details reply for the whatisheatrash activity. When field a is 0 and a list
 * is present, it binds eight views so that each passes one list entry, chosen by position, to
 * billingClient.b. Each handler first stores a code in the activity's action1, which
 * WhatIsResultListener reads: 2 for cross and cross2 (entry 2), 1 for the two unlock buttons
 * (entry 3), and 3 for the order (entry 0) and consult (entry 1) buttons. The handlers keep the
 * list they were created with until a later successful call replaces them.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.whatisheatrash;

import java.util.List;

public class WhatIsHeatrashPurchaseListener implements c.a.a.a.l {

    public final whatisheatrash activity;

    public WhatIsHeatrashPurchaseListener(whatisheatrash activity) {
        this.activity = activity;
    }

    /**shows buying dialog**/
    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // If field a is not 0 or the list is null, no listener is set and earlier ones stay in
        // place.
        if (billingResult.a == 0 && skuDetailsList != null) {

            activity.cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // action1 is set before billingClient.b, so WhatIsResultListener sees 2
                        // and writes false to "check" when check is true. Any exception, such as a
                        // list with fewer than three entries, is swallowed silently.
                        activity.action1 = 2;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);//opeining the dialog
                    } catch (Exception e) {
                    }

                }
            });

            // cross2 repeats cross's flow with the same entry 2.
            activity.cross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.action1 = 2;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);//opeining the dialog
                    } catch (Exception e) {
                    }

                }
            });

            activity.unlock_pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When pro is true, the flow starts for entry 3 with action1 set to 1; when
                    // pro is false, AllProfeatures opens instead.
                    if (activity.pro) {
                        try {
                            activity.action1 = 1;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else if (!activity.pro) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }

                }
            });

            // A second unlock button with the same handler as unlock_pro.
            activity.unlock_pro2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.pro) {
                        try {
                            activity.action1 = 1;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else if (!activity.pro) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }

                }
            });

            // Code 3 leads WhatIsResultListener to save the activity's dietitian value under
            // "dietitian".
            activity.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.action1 = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });

            // A second order view, identical to order.
            activity.order2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.action1 = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });

            // Same code 3 as the order views, so a consultation and an order reach the same result
            // branch. Only list entry 1 differs.
            activity.consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.action1 = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // A second consult view, identical to consult.
            activity.consult2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.action1 = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });

        }

    }
}
