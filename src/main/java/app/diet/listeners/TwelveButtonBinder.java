/*
 * Once a receives a result whose field a is 0 and a non-null list, it attaches click listeners to
 * the TwelveActivity's purchase buttons. Each listener is bound to one fixed index of that list.
 * Every purchase click first records a code in activity.pendingAction: 1 for unlock-pro, 2 for the
 * two ad buttons and 3 for order and consult. It then builds flow params from the chosen entry and
 * passes them to billingClient.b. TwelveStateHandler branches on the same pendingAction codes, so
 * codes set here must match its branches.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Vomiting.TwelveActivity;

import java.util.List;

public class TwelveButtonBinder implements c.a.a.a.l {

    public final TwelveActivity activity;

    public TwelveButtonBinder(TwelveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e result, List<c.a.a.a.j> list) {
        // Listeners are attached only when the code is 0 and the list is present; otherwise the
        // buttons keep whatever listeners they already had.
        if (result.a == 0 && list != null) {
            // Held as a final local so the anonymous listeners can capture it; they index into it
            // at click time, not when they are attached.
            final List<c.a.a.a.j> skuDetails = list;

            // Both ad buttons use entry 2 and code 2; any exception, including an index past the
            // list size, is swallowed, so the click then does nothing.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Set before the flow starts so the state handler sees code 2 for this
                        // purchase.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        final c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Same behaviour as adsCross1, for the second ad view.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        final c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });
            // When proFeaturePurchased is true, starts a flow for entry 3 with code 1; otherwise
            // opens the AllProfeatures screen without touching billing.
            activity.unlockPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proFeaturePurchased) {
                        // Only IllegalStateException is caught and turned into a toast asking for
                        // an account; other exceptions, such as an index past the list end, are
                        // not caught here.
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            final c.a.a.a.d flowParams = builder.a();

                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();

                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proFeaturePurchased) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }
                }
            });
            // Mirrors unlockPro for the second unlock view.
            activity.unlockPro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proFeaturePurchased) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            final c.a.a.a.d flowParams = builder.a();

                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proFeaturePurchased) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }


                }
            });
            // Order buttons use entry 0 and consult buttons entry 1, both with code 3.
            // pendingAction alone therefore cannot tell an order from a consult later.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        final c.a.a.a.d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        final c.a.a.a.d flowParams = builder.a();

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
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        final c.a.a.a.d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Duplicates consultButton for its second view.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        final c.a.a.a.d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });

        }
    }

}
