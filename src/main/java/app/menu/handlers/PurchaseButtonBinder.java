/*
 * Wires the purchase buttons of causesofstaph once a list of items arrives and field a of the
 * result is 0. Each listener stores a purchaseType number on the activity and hands the item at a
 * fixed list position to billingClient.b. The unlock buttons do this only when lockEnabled is
 * true; otherwise they open AllProfeatures. OrderStateHandler branches on the same purchaseType
 * field, so the number a button sets decides which preferences change afterwards. Every listener
 * keeps the list captured here, so later clicks use the items from this reply.
 */
package app.menu.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.causesofstaph;

import java.util.List;

public class PurchaseButtonBinder implements c.a.a.a.l {

    public final causesofstaph activity;

    public PurchaseButtonBinder(causesofstaph causesofstaph) {
        this.activity = causesofstaph;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> list) {
        // A null list or a nonzero a leaves the buttons without any of the listeners below.
        if (billingResult.a == 0 && list != null) {
            // Both ads layouts use position 2 and type 2. That is the OrderStateHandler branch
            // that clears "check" when checkPayment is true.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The type is set before the flow is launched, so it is already in place
                        // for whatever reads it next.
                        activity.purchaseType = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        // Any exception from building or launching is swallowed, including a list
                        // with fewer than three items, so the tap simply does nothing.
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same action as the first ads layout, so either view starts the identical flow.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Uses position 3 with type 1. For this type, OrderStateHandler clears "lock" in
            // proPrefs.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With lockEnabled true the purchase flow starts; otherwise the activity opens
                    // AllProfeatures directly.
                    if (activity.lockEnabled) {
                        try {
                            activity.purchaseType = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is caught here: the stack trace is
                            // printed and a toast asks the user to add an account, while other
                            // exceptions leave onClick.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockEnabled) {
                        Intent intent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // A second unlock button with the same behaviour as unlockProButton.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.lockEnabled) {
                        try {
                            activity.purchaseType = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockEnabled) {
                        Intent intent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Uses position 0 with type 3, for which OrderStateHandler saves orderNumber and an
            // instruction message in dietPrefs.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same action as orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Uses position 1 but still type 3. OrderStateHandler therefore handles a consultation
            // exactly like an order, since it branches only on purchaseType.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same action as consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
