/*
 * Does for TwoActivity what PurchaseCallbackOne does for OneActivity. On code 0 with a non-null
 * list, it wires eight views to launch purchases for fixed list positions. madsCross and
 * madsCross1 use index 2, u1 and u use index 3 while activity.locked is true, o and o1 use index
 * 0, and c and c1 use index 1. Each handler records mPendingAction (2, 1 or 3), then calls
 * mBillingClient.b, and ResultListenerTwo branches on that value. Calling a() again replaces the
 * listeners with ones capturing the newer list.
 */
package app.diet.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Bronchitis.TwoActivity;
import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import java.util.List;

public class PurchaseCallbackTwo implements l {
    public final TwoActivity activity;

    public PurchaseCallbackTwo(TwoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(e billingResult, final List<j> skuDetailsList) {
        int responseCode = billingResult.a;
        // With another code or a null list, no listener is attached and the views keep their
        // earlier handlers.
        if (responseCode == 0 && skuDetailsList != null) {
            activity.madsCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // mPendingAction must be written before the launch for the result handler
                        // to pick the right branch. It is not reset if the launch fails.
                        activity.mPendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        // Fewer than three entries makes get(2) throw IndexOutOfBoundsException.
                        // The broad catch swallows it, so the click has no effect.
                        builder.b(skuDetailsList.get(2));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ea) {
                    }
                }
            });
            // This is a copy of the madsCross handler: index 2, pending action 2.
            activity.madsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.mPendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(2));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ea) {
                    }
                }
            });
            activity.u1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If locked, the click buys the entry at index 3. Otherwise it opens
                    // AllProfeatures.
                    if (activity.locked) {
                        try {
                            activity.mPendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            d flowParams = builder.a();
                            activity.mBillingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            // Only IllegalStateException gets a toast asking for an account. Any
                            // other exception leaves this handler uncaught.
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent in = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(in);
                        return;
                    }
                }
            });
            // It mirrors the u1 handler exactly.
            activity.u.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.locked) {
                        try {
                            activity.mPendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            d flowParams = builder.a();
                            activity.mBillingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent in = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(in);
                        return;
                    }
                }
            });
            activity.o.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Both o and c handlers record 3, so ResultListenerTwo cannot tell them
                        // apart. They differ only in index: 0 for o and o1, 1 for c and c1.
                        activity.mPendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            // This is the same as the o handler.
            activity.o1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.mPendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            activity.c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.mPendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            // This is the same as the c handler, index 1.
            activity.c1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.mPendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        d flowParams = builder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });

        }
    }
}
