/*
 * After a successful product query with a non-null list, attaches purchase handlers to eight views
 * of the tipstopreventhives activity. Every handler records a pendingAction code on the activity
 * before building flow parameters from one list entry and passing them, with the activity, to
 * billingClient.b. HivesResultListener uses that code to pick which preference to write once the
 * purchase result arrives, which is why the code is set first. On a non-OK code or a null list, no
 * handler is attached and the views keep their previous listeners.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.tipstopreventhives;

import java.util.List;

public class HivesProductsListener implements c.a.a.a.l {

    public final tipstopreventhives activity;

    public HivesProductsListener(tipstopreventhives activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // 0 is the OK response code
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Ad layouts use entry 2 and pendingAction 2, which the result handler maps to
            // clearing the check flag when paymentChecked is set.
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { try {
                    activity.pendingAction = 2;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(2));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }

                }
            });
            // Second ad layout, identical to the first.
            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { try {
                    activity.pendingAction = 2;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(2));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }

                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The purchase for entry 3 starts only when proUnlocked is true, with
                    // pendingAction 1; when it is false, the tap opens AllProfeatures and nothing
                    // is bought.
                    if (activity.proUnlocked) { try {
                        // HivesResultListener clears the lock flag for code 1 only if proUnlocked
                        // is still true when the result arrives.
                        activity.pendingAction = 1;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(3));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                    }
                    else if(!activity.proUnlocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });

            // Copy of the unlockProButton handler for a second view.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proUnlocked) { try {
                        activity.pendingAction = 1;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(3));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                    }
                    else if(!activity.proUnlocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });

            // Order buttons buy entry 0 and consult buttons entry 1, but both use pendingAction 3,
            // so the result handler stores the same orderNumber data for either.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(0));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }

                }
            });

            // Second order view, same product.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(0));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }

                }
            });

            // Consult buttons buy entry 1 under the same catch-all handling as the order buttons.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(1));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }

                }
            });

            // Second consult view, same as consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(1));
                    c.a.a.a.d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }

                }
            });

        }
    }
}
