/*
 * Turns the list handed to a into click handlers on an ElevenActivity, but only when the result's
 * a field is 0 and the list is not null; otherwise no view gets a handler. Eight views are wired:
 * two ads views, two unlock views, two order views and two consult views. A handler sets
 * activity.pendingAction, builds a c.a.a.a.d from one list entry picked by position and passes it
 * to activity.billingClient.b; ElevenStateListener reads pendingAction in its a method to choose
 * which preference to write. The handlers keep this list, so every click uses the entries from
 * this call.
 */
package app.billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.HandFoodMouth.ElevenActivity;

import java.util.List;

public class ElevenSkuListener implements c.a.a.a.l {
    /**
     * Activity whose views, billingClient, isLocked and pendingAction the handlers read and write.
     */
    public final ElevenActivity activity;

    public ElevenSkuListener(ElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {
        // Process the result.
        if (billingResult.a == 0 && skuDetails != null) {
            // Both ads views buy entry 2 with pendingAction 2; every exception, including an index
            // past the end of a short list, is swallowed, so a failed click shows nothing.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Set before the billing call so that ElevenStateListener, seeing 2,
                        // writes false for "check" in paymentPrefs when isPaymentChecked is true.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        // Position 2 is the third requested id, "stop.ads", as long as the list
                        // keeps the order ElevenBillingSetupListener asked in.
                        purchaseParams.b(skuDetails.get(2));
                        c.a.a.a.d params = purchaseParams.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });
            // Same handler as adsCross1 for a second view; change both together.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetails.get(2));
                        c.a.a.a.d params = purchaseParams.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isLocked picks the path: true buys entry 3 with pendingAction 1, false opens
                    // AllProfeatures without any billing call.
                    if (activity.isLocked == true) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                            // Entry 3 is the fourth requested id, "unlock.pro", under the same
                            // ordering assumption.
                            purchaseParams.b(skuDetails.get(3));
                            c.a.a.a.d params = purchaseParams.a();
                            activity.billingClient.b(activity, params);

                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is caught here, so any other exception,
                            // such as IndexOutOfBoundsException for a list shorter than four,
                            // leaves onClick.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.isLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }

                }
            });

            // Same logic as unlockProButton for a second view; keep both in step.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.isLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                            purchaseParams.b(skuDetails.get(3));
                            c.a.a.a.d params = purchaseParams.a();
                            activity.billingClient.b(activity, params);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (!activity.isLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);

                        }

                    }

                }
            });
            // Buys entry 0, the first requested id "diet.chart", with pendingAction 3.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // 3 makes ElevenStateListener store orderNumber under "dietitian" in
                        // dietPrefs; the consult views set the same value, so that listener cannot
                        // tell an order from a consultation.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetails.get(0));
                        c.a.a.a.d params = purchaseParams.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });

            // Same handler as orderButton for a second view.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetails.get(0));
                        c.a.a.a.d params = purchaseParams.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });

            // Buys entry 1, the second requested id "dietitian.consultation", also with
            // pendingAction 3.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetails.get(1));
                        c.a.a.a.d params = purchaseParams.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });

            // Same handler as consultButton for a second view.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetails.get(1));
                        c.a.a.a.d params = purchaseParams.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
