/*
 * Receives a result code and a list of product entries, then wires eight views of
 * Causes_of_diarrhea to start a purchase with billingClient.b. Each click handler first stores a
 * code in activity.pendingAction and then builds params from one fixed list index: 2 for the two
 * ads-cross layouts, 3 for the two unlock buttons, 0 for the order buttons and 1 for the consult
 * buttons. CausesStateListener later branches on pendingAction to choose which preference to
 * update, so that value belongs to whichever button was pressed last. If the code is not 0 or the
 * list is null, no listeners are attached.
 */
package app.diet.listeners5;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Diarrhea.Causes_of_diarrhea;

import java.util.List;

public class CausesButtonListener implements c.a.a.a.l {
    public final Causes_of_diarrhea activity;

    public CausesButtonListener(Causes_of_diarrhea activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // Field a of the result carries the response code that gates the wiring below.
        int responseCode = billingResult.a;
        // Both checks are needed: a null list would fail on the first get() call inside every
        // click handler.
        if (responseCode == 0 && skuDetailsList!=null) {
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() { /*Button click listener that starts the purchase flow*/
                @Override
                public void onClick(View v) {
                    try {

                        // Code 2 makes CausesStateListener clear the "check" flag in paymentPrefs.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Entry 2 is read at click time from the captured final list. If the list
                        // has three entries or fewer, get() throws IndexOutOfBoundsException, the
                        // catch below discards it, and the click does nothing visible.
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });

            // Same purchase as adsCrossLayout1, with the same entry and pendingAction 2, so either
            // layout leads to one result.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });

            // This button either buys or opens content, depending on proLocked at the moment of
            // the click, not at wiring time.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() { /*Button click listener that starts the purchase flow*/
                @Override
                public void onClick(View v) {
                    // When proLocked is true, the purchase starts with entry 3. When it is false,
                    // AllProfeatures opens instead.
                    boolean locked = activity.proLocked;
                    if (locked == true) {
                        try {
                            // Code 1 makes CausesStateListener write "lock" as false in proPrefs.
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException illegalStateException) {
                            illegalStateException.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (locked == false) {
                        // The else-if on false is equivalent to a plain else because locked is a
                        // primitive boolean.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Mirrors the unlockProButton handler for a second view, with the same entry 3 and the
            // same proLocked branching.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() { /*Button click listener that starts the purchase flow*/
                @Override
                public void onClick(View v) {
                    boolean locked = activity.proLocked;
                    if (locked == true) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException illegalStateException) {
                            illegalStateException.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (locked == false) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Order and consult buttons share pendingAction 3, so CausesStateListener handles both
            // purchases in the same way.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Entry 0 is used. For example, a list with one entry works here but makes
                        // the ads and unlock buttons' get() calls fail.
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });

            // Duplicate of the orderButton handler, starting the same purchase with entry 0.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e) {

                    }
                }
            });
            // Consulting buys entry 1 but reports pendingAction 3, the same as ordering.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });

            // Duplicate of the consultButton handler, starting the same purchase with entry 1.
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });

        }
    }
}
