/*
 * Binds the purchase buttons of a TwoActivity when TwoSetupListener hands this listener to
 * billingClient.d and the callback a receives the product list. Each handler stores a code in
 * activity.pendingAction and then passes a d, built from one list entry, to
 * activity.billingClient.b. TwoResultListener later branches on that code, so it must be stored
 * first. Buttons come in pairs: the ad-cross views use index 2 and code 2, the unlock buttons
 * index 3 and code 1, order index 0 and code 3, and consult index 1 and code 3.
 */
package app.ui.listeners4;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cavity.TwoActivity;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

/**
 * Keeps no state of its own; every handler reads and writes fields of the activity passed to the
 * constructor.
 */
public class TwoProductsListener implements l {
    public final TwoActivity activity;

    public TwoProductsListener(TwoActivity activity) {
        this.activity = activity;
    }


    /**
     * Sets new click listeners on eight views on every call, so a later call rebinds them and
     * later clicks use the newest list.
     */
    @Override
    public void a(e billingResult, final List<j>
            skuDetailsList) {
        // Nothing is bound unless a equals 0 and the list is non-null; on any other result the
        // views keep their previous listeners.
        if (billingResult.a == 0
                && skuDetailsList != null) {

            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Stored before the call below so that TwoResultListener finds code 2 when
                        // it branches.
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        // The index is read at click time. A list with two or fewer entries throws
                        // here, the empty catch swallows the exception, and the click does
                        // nothing.
                        builder.b(skuDetailsList.get(2));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Second ad-cross view, with the same code 2 and index 2 as adsCross1.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(2));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When lock is true, the entry at index 3 is handed to billingClient.b.
                    // Otherwise the AllProfeatures screen opens and pendingAction keeps its
                    // previous value.
                    if (activity.lock) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lock) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Same lock test, code 1 and index 3 as unlockProButton.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.lock) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(3));
                            d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lock) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Order and consult both use code 3 but read index 0 and index 1 respectively.
            // TwoResultListener therefore cannot tell the two apart by code alone.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(0));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Consult reads index 1 under the same code 3 as the order buttons.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetailsList.get(1));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    } catch (Exception e) {
                    }
                }
            });

        }
    }


}
