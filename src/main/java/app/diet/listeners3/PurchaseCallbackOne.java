/*
 * When product details arrive with code 0 and a non-null list, it wires eight OneActivity buttons,
 * each to one fixed list position. Ad buttons use index 2, unlock-pro buttons index 3, order
 * buttons index 0 and consult buttons index 1. Each handler first sets activity.pendingAction to
 * 2, 1 or 3, then calls billingClient.b with the activity and the built parameters.
 * ResultListenerOne later branches on that value. A later call to a() replaces every listener with
 * ones bound to the newer list.
 */
package app.diet.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Bronchitis.OneActivity;
import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import java.util.List;

public class PurchaseCallbackOne implements l {
    public final OneActivity activity;

    public PurchaseCallbackOne(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, final List<j> skuDetailsList) {
        int responseCode = billingResult.a;
        // With any other code or a null list, no listener is set, so the buttons keep whatever
        // handlers they had before.
        if (responseCode == 0 && skuDetailsList != null) {
            activity.adsCrossOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // pendingAction is set before the launch so the result handler can tell
                        // which purchase finished. It stays changed even if the launch throws.
                        activity.pendingAction = 2;
                        // get(2) throws IndexOutOfBoundsException when fewer than three entries
                        // came back. The catch swallows that and any launch failure, so the click
                        // then does nothing.
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(2));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ea) {
                    }
                }
            });
            // This is the second ad button, identical to the first: index 2 and pendingAction 2.
            activity.adsCrossTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(2));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ea) {
                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While pro is locked, the click starts the purchase at index 3. Otherwise it
                    // opens AllProfeatures instead of buying.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);


                        } catch (IllegalStateException ex) {
                            // Only IllegalStateException is handled here, with a toast asking the
                            // user to add an account. Other exceptions from this block are not
                            // caught.
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent in = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(in);
                        return;
                    }


                }
            });

            // It behaves the same as unlockProButton, so both pro buttons stay in step.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);


                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent in = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(in);
                        return;

                    }

                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Order and consult buttons both record 3, so ResultListenerOne treats
                        // their results alike. Only the list index differs: 0 here, 1 for consult.
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);

                    } catch (Exception ex) {
                    }
                }
            });
            // This is the second order button, the same as the first: index 0 and pendingAction 3.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            // This duplicates consultButton and also uses index 1.
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });

        }
    }


}
