/*
 * When a(...) gets a non-null skuDetails list with billingResult.a equal to 0, attaches click
 * listeners to eight views of ActivityConsSix. Each listener stores a code in
 * activity.purchaseType, builds a c.a.a.a.d from one list entry through c.a.a.a.d.a_2, and passes
 * it with the activity to activity.billingClient.b. Paired views share behaviour: adsCross1 and
 * adsCross2 use entry 2 with code 2, unlockProButton and unlockProButton1 use entry 3 with code 1,
 * orderButton and orderButton1 use entry 0, and consultButton and consultButton1 use entry 1, the
 * last four with code 3. SixPreferenceCallback.a branches on purchaseType.
 */
package app.billing.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Constipation.ActivityConsSix;

import java.util.List;

public class SixPurchaseButtonsListener implements c.a.a.a.l {
    public final ActivityConsSix activity;

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {
        // If either test fails, no listener is attached and the views keep their earlier ones. The
        // final list is captured by each listener and indexed only at click time.
        if (billingResult.a == 0 && skuDetails != null) {
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // purchaseType is stored before billingClient.b is called, so readers such
                        // as SixPreferenceCallback.a see the code of the latest click.
                        activity.purchaseType = 2;
                        final c.a.a.a.d.a_2 purchaseFlow = new c.a.a.a.d.a_2();
                        // Entry 2 is the list's third element; a shorter list makes get throw
                        // IndexOutOfBoundsException, absorbed by the catch, so the click has no
                        // effect.
                        purchaseFlow.b(skuDetails.get(2));
                        final c.a.a.a.d purchase = purchaseFlow.a();
                        // Exceptions from this call are absorbed too, with no log or toast.
                        activity.billingClient.b(activity, purchase);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Same handler as adsCross1: code 2, entry 2.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 2;
                        final c.a.a.a.d.a_2 purchaseFlow = new c.a.a.a.d.a_2();
                        purchaseFlow.b(skuDetails.get(2));
                        final c.a.a.a.d purchase = purchaseFlow.a();
                        activity.billingClient.b(activity, purchase);
                    } catch (Exception ignored) {
                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // proLocked selects between buying entry 3 with code 1 and opening
                    // AllProfeatures; the else-if test is its complement, so one branch always
                    // runs.
                    if (activity.proLocked) {
                        try {
                            activity.purchaseType = 1;
                            final c.a.a.a.d.a_2 purchaseFlow = new c.a.a.a.d.a_2();
                            purchaseFlow.b(skuDetails.get(3));
                            final c.a.a.a.d purchase = purchaseFlow.a();
                            activity.billingClient.b(activity, purchase);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {

                        // When proLocked is false no purchase starts, and AllProfeatures opens on
                        // every click.
                        final Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Same logic as unlockProButton, for the second unlock button.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.purchaseType = 1;
                            final c.a.a.a.d.a_2 purchaseFlow = new c.a.a.a.d.a_2();
                            purchaseFlow.b(skuDetails.get(3));
                            final c.a.a.a.d purchase = purchaseFlow.a();
                            activity.billingClient.b(activity, purchase);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {

                        final Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Order and consult clicks both store code 3; only the entry differs: 0
                        // for the order buttons, 1 for the consult buttons.
                        activity.purchaseType = 3;
                        final c.a.a.a.d.a_2 purchaseFlow = new c.a.a.a.d.a_2();
                        purchaseFlow.b(skuDetails.get(0));
                        final c.a.a.a.d purchase = purchaseFlow.a();
                        activity.billingClient.b(activity, purchase);
                    } catch (Exception ignored) {


                    }
                }
            });
            // Same as orderButton: code 3, entry 0.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        final c.a.a.a.d.a_2 purchaseFlow = new c.a.a.a.d.a_2();
                        purchaseFlow.b(skuDetails.get(0));
                        final c.a.a.a.d purchase = purchaseFlow.a();
                        activity.billingClient.b(activity, purchase);
                    } catch (Exception ignored) {


                    }
                }
            });
            // Entry 1 with code 3; SixPreferenceCallback.a sees only the code, so it handles this
            // exactly like an order click.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        final c.a.a.a.d.a_2 purchaseFlow = new c.a.a.a.d.a_2();
                        purchaseFlow.b(skuDetails.get(1));
                        final c.a.a.a.d purchase = purchaseFlow.a();
                        activity.billingClient.b(activity, purchase);
                    } catch (Exception ignored) {


                    }
                }
            });
            // Same as consultButton: code 3, entry 1.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseType = 3;
                        final c.a.a.a.d.a_2 purchaseFlow = new c.a.a.a.d.a_2();
                        purchaseFlow.b(skuDetails.get(1));
                        final c.a.a.a.d purchase = purchaseFlow.a();
                        activity.billingClient.b(activity, purchase);
                    } catch (Exception ignored) {


                    }
                }
            });
        }
    }

    public SixPurchaseButtonsListener(ActivityConsSix activity) {
        this.activity = activity;
    }
}
