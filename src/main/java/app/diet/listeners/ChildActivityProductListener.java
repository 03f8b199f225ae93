/*
 * Turns the answer to a product query into click handlers for the Childvommitingnofever screen's
 * purchase buttons. Handlers are installed only when billingResult.a is 0 and skuDetailsList is
 * not null. Each one stores a code in activity.pendingAction, builds a c.a.a.a.d from one list
 * entry picked by position, and passes it with the activity to activity.billingClient.b.
 * ChildActivityRestoreListener later reads that code to choose which preference to change, so
 * every handler sets it before calling billingClient.b. The unlock buttons open AllProfeatures
 * instead when activity.proLocked is false.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Vomiting.Childvommitingnofever;

import java.util.List;

public class ChildActivityProductListener implements c.a.a.a.l {
    public final Childvommitingnofever activity;
    public ChildActivityProductListener(Childvommitingnofever childvommitingnofever) {
        this.activity=childvommitingnofever;
    }
    /**
     * On any other result nothing is installed, and the buttons keep their earlier listeners. The
     * list is captured and indexed only at click time, so by then it must hold four entries for
     * every button to work: index 3 for unlock, 2 for ads, 1 for consult and 0 for order.
     */
    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        if (billingResult.a == 0) {
            // An empty, non-null list passes this check; it fails later, at each handler's get
            // call.
            if (skuDetailsList == null) { /* no sku details were returned */ }
            else {
                // Any exception is swallowed, including the IndexOutOfBoundsException from a list
                // of two entries. By then pendingAction has already become 2, and no toast or log
                // is produced.
                activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // 2 makes ChildActivityRestoreListener clear the "check" flag in
                            // paymentPrefs when paymentChecked is true.
                            activity.pendingAction = 2;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(2));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception exception) {

                        }
                    }
                });
                // Identical to the adsCrossLayout1 handler: code 2, index 2.
                activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 2;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(2));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception exception) {

                        }
                    }
                });

                // proLocked is read on each click, not when the handler is installed, so a later
                // change to the flag changes what the button does.
                activity.unlockProButton
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if(activity.proLocked) {
                                    try {
                                        // 1 makes ChildActivityRestoreListener write "lock" as
                                        // false in proPrefs while proLocked is true.
                                        activity.pendingAction = 1;
                                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                        // Only IllegalStateException is caught here, so an
                                        // IndexOutOfBoundsException from a list of fewer than four
                                        // entries is not handled by this block.
                                        builder.b(skuDetailsList.get(3));
                                        c.a.a.a.d flowParams = builder.a();
                                        activity.billingClient.b(activity, flowParams);
                                    } catch (IllegalStateException e) {
                                        // The stack trace is printed and a short toast asks the
                                        // user to add an account; pendingAction stays 1.
                                        e.printStackTrace();
                                        Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else if(!activity.proLocked) {
                                    Intent intent= new Intent(activity, AllProfeatures.class);
                                    activity.startActivity(intent);
                                }
                            }
                        });
                // Same handler as unlockProButton: code 1 and index 3, or AllProfeatures when
                // proLocked is false.
                activity.unlockProButton1
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if(activity.proLocked) {
                                    try {
                                        activity.pendingAction  = 1;
                                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                        builder.b(skuDetailsList.get(3));
                                        c.a.a.a.d flowParams = builder.a();
                                        activity.billingClient.b(activity, flowParams);
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                        Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else if(!activity.proLocked) {
                                    Intent intent= new Intent(activity, AllProfeatures.class);
                                    activity.startActivity(intent);
                                }
                            }
                        });

                // The order and consult buttons share code 3, so the restore step treats them
                // alike. They differ only in the entry passed: index 0 here and index 1 for the
                // consult buttons.
                activity.orderButton
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                try {

                                    activity.pendingAction = 3;
                                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                    // On an empty list get(0) throws, and the catch below drops
                                    // the exception with pendingAction already set to 3.
                                    builder.b(skuDetailsList.get(0));
                                    c.a.a.a.d flowParams = builder.a();
                                    activity.billingClient.b(activity, flowParams);
                                }
                                catch (Exception exception){

                                }
                            }
                        });

                // Same as orderButton: code 3, index 0.
                activity.orderButton1
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                try {

                                    activity.pendingAction = 3;
                                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                    builder.b(skuDetailsList.get(0));
                                    c.a.a.a.d flowParams = builder.a();
                                    activity.billingClient.b(activity, flowParams);

                                }
                                catch (Exception exception){

                                }
                            }
                        });

                // Needs at least two entries; with a shorter list get(1) throws and the exception
                // is dropped.
                activity.consultButton
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                try {

                                    activity.pendingAction = 3;
                                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                    builder.b(skuDetailsList.get(1));
                                    c.a.a.a.d flowParams = builder.a();
                                    activity.billingClient.b(activity, flowParams);

                                }
                                catch (Exception exception){

                                }
                            }
                        });
                // Same as consultButton: code 3, index 1.
                activity.consultButton1
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                try {

                                    activity.pendingAction = 3;
                                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                    builder.b(skuDetailsList.get(1));
                                    c.a.a.a.d flowParams = builder.a();
                                    activity.billingClient.b(activity, flowParams);

                                }
                                catch (Exception exception){

                                }
                            }
                        });
            }
        }
    }


}
