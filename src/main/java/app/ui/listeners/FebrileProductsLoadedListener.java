/*
 * Once the product list has loaded for the Whatisfebrilesezures screen, this binds that screen's
 * views to purchases. TipsBillingSetupListener creates it after its product query on the same
 * activity. Nothing is attached unless billingResult.a is 0 and the list is non-null. Each click
 * stores an action code in activity.pendingAction and then builds a d from a fixed list index,
 * passing it to mBillingClient.b. Views come in pairs: ad-cross views take index 2 with code 2,
 * unlock-pro buttons take index 3 with code 1, order buttons take index 0 with code 3, and consult
 * buttons take index 1 with code 3.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Whatisfebrilesezures;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class FebrileProductsLoadedListener implements l {
    public final Whatisfebrilesezures activity;

    public FebrileProductsLoadedListener(Whatisfebrilesezures activity) {
        this.activity = activity;
    }

    @Override
    public void a(final e billingResult, final List<j> skuDetailsList) {
        // With a non-zero result or a null list, the method returns without touching any view.
        if (billingResult.a == 0) {
            if (skuDetailsList != null) {
                // Each pair of views starts the purchase of one product
                activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // The code is written first, so it stays 2 even if the lookup or
                            // launch that follows throws.
                            activity.pendingAction = 2;
                            d.a_2 builder = new d.a_2();
                            // A list shorter than three entries makes get(2) throw.
                            // catch(Exception) hides that, and the click does nothing.
                            builder.b(skuDetailsList.get(2));
                            d billingFlowParams = builder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);
                        } catch (Exception e) {

                        }
                    }
                });

                // This view behaves exactly like adsCrossLayout1.
                activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 2;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(2));
                            d billingFlowParams = builder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);
                        } catch (Exception e) {

                        }
                    }
                });

                activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Only a locked app launches the purchase. An unlocked one goes straight
                        // to AllProfeatures.
                        if (activity.proLocked) {
                            try {
                                activity.pendingAction = 1;
                                d.a_2 builder = new d.a_2();
                                // get(3) needs four entries. IndexOutOfBoundsException is not
                                // among the exceptions caught below.
                                builder.b(skuDetailsList.get(3));
                                d billingFlowParams = builder.a();
                                activity.mBillingClient.b(activity, billingFlowParams);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                // This toast is the only feedback, and it is shown only for
                                // IllegalStateException.
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.proLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                });

                // The second unlock view repeats the same locked and unlocked split with index 3.
                activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (activity.proLocked) {
                            try {
                                activity.pendingAction = 1;
                                d.a_2 builder = new d.a_2();
                                builder.b(skuDetailsList.get(3));
                                d billingFlowParams = builder.a();
                                activity.mBillingClient.b(activity, billingFlowParams);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.proLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                });

                activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {

                            // Order and consult both store code 3, so whatever handles the result
                            // cannot tell which of the two was bought from pendingAction alone.
                            activity.pendingAction = 3;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(0));
                            d billingFlowParams = builder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);
                        } catch (Exception e) {

                        }
                    }
                });

                // This duplicate order view uses index 0 and code 3.
                activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(0));
                            d billingFlowParams = builder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);
                        } catch (Exception e) {

                        }
                    }
                });

                activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {

                            // The consult purchase comes from list entry 1.
                            activity.pendingAction = 3;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(1));
                            d billingFlowParams = builder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);
                        } catch (Exception e) {

                        }
                    }
                });

                // This duplicate consult view uses index 1 and code 3.
                activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetailsList.get(1));
                            d billingFlowParams = builder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }
    }
}
