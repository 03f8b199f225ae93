/*
 * Installs purchase click handlers on eight views of the Complications screen, but only when
 * a(...) gets a result whose field a is 0 and a non-null list. Each purchase path stores a code in
 * the activity's pendingAction, builds a parameter object from one list entry, and passes it with
 * the activity to billingClient.b. ComplicationsPurchaseUpdateListener then branches on that same
 * pendingAction. The two ad cross views use entry 2 with code 2, and the unlock buttons use entry
 * 3 with code 1. The order buttons use entry 0 and the consult buttons entry 1, both with code 3.
 */
package app.dialog.action;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.AnorexiaNervosa.Complications;

import java.util.List;

public class ComplicationsSkuDetailsListener implements c.a.a.a.l {

    /**
     * Screen that owns the views, pendingAction, proLocked and billingClient that the handlers
     * use.
     */
    public final Complications complicationsActivity;

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {

        // With a nonzero field a or a null list, no handler is set, and the views keep whatever
        // click listener they had before.
        if ((billingResult.a == 0) && (skuDetails != null)) {

            // Each handler captures skuDetails and reads its entry only when clicked, so the list
            // needs at least four entries by then.
            complicationsActivity.topAdsCross.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // pendingAction is assigned before anything else can throw, so it stays 2
                        // even if a later step fails and the catch drops the error.
                        complicationsActivity.pendingAction = 2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        // The entry is taken by position in the list as received; the handler does
                        // not check which product sits at index 2.
                        flowParamsBuilder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        // Any exception in this try block, an index out of range included, is
                        // caught and dropped without a message.
                        complicationsActivity.billingClient.b(complicationsActivity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Same as topAdsCross: code 2 and entry 2, with every exception swallowed.
            complicationsActivity.bottomAdsCross.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        complicationsActivity.pendingAction = 2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        complicationsActivity.billingClient.b(complicationsActivity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // While proLocked is true, a click starts a purchase of entry 3 under code 1.
            // Otherwise it opens AllProfeatures directly.
            complicationsActivity.unlockProButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (complicationsActivity.proLocked) {
                        try {
                            complicationsActivity.pendingAction = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            flowParamsBuilder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            // Only IllegalStateException is caught here; a short toast asks the
                            // user to add an account. Any other exception from get or the call
                            // leaves onClick.
                            complicationsActivity.billingClient.b(complicationsActivity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(complicationsActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!complicationsActivity.proLocked) {
                        Intent intent = new Intent(complicationsActivity, AllProfeatures.class);
                        complicationsActivity.startActivity(intent);
                    }
                }
            });

            // Same logic as unlockProButton: entry 3 and code 1 while proLocked is true,
            // AllProfeatures otherwise.
            complicationsActivity.unlockProButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (complicationsActivity.proLocked) {
                        try {
                            complicationsActivity.pendingAction = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            flowParamsBuilder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            complicationsActivity.billingClient.b(complicationsActivity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(complicationsActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!complicationsActivity.proLocked) {
                        Intent intent = new Intent(complicationsActivity, AllProfeatures.class);
                        complicationsActivity.startActivity(intent);
                    }
                }
            });

            // Order uses entry 0 and consult uses entry 1, yet both set code 3.
            // ComplicationsPurchaseUpdateListener therefore handles both kinds in the same branch.
            complicationsActivity.orderButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        complicationsActivity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        complicationsActivity.billingClient.b(complicationsActivity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Duplicate of the orderButton handler: entry 0, code 3, all exceptions swallowed.
            complicationsActivity.orderButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        complicationsActivity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        complicationsActivity.billingClient.b(complicationsActivity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Entry 1 with code 3, and the same catch-all as the order buttons.
            complicationsActivity.consultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        complicationsActivity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        complicationsActivity.billingClient.b(complicationsActivity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Duplicate of the consultButton handler.
            complicationsActivity.consultButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        complicationsActivity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        complicationsActivity.billingClient.b(complicationsActivity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Only stores the screen; the views get their handlers later, inside a(...).
     */
    public ComplicationsSkuDetailsListener(Complications complicationsActivity) {

        this.complicationsActivity = complicationsActivity;
    }

}
