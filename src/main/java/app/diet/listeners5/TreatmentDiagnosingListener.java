/*
 * Attaches purchase and upgrade click handlers to eight views of Treatment_of_diarrhea; it is the
 * reply handler that TreatmentBillingListener passes to mBillingClient.d. Method a acts only on a
 * billingResult whose field a is 0 and a non-null skuDetailsList. Each purchase handler stores a
 * pendingAction code, gives one entry of skuDetailsList to a new c.a.a.a.d.a_2 through b, builds a
 * c.a.a.a.d with a() and passes it with the activity to mBillingClient.b. TreatmentResultListener
 * reads pendingAction to choose what to save. The unlock-pro pair tests lockPro on each tap and
 * opens AllProfeatures when it is false.
 */
package app.diet.listeners5;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Diarrhea.Treatment_of_diarrhea;

import java.util.List;

public class TreatmentDiagnosingListener implements c.a.a.a.l {
    /**
     * Activity that owns the eight views, pendingAction, lockPro and mBillingClient used by the
     * handlers below.
     */
    public final Treatment_of_diarrhea activity;

    public TreatmentDiagnosingListener(Treatment_of_diarrhea activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // If field a is not 0 or the list is null, nothing is attached and earlier handlers stay
        // in place; a passing call replaces the handlers on all eight views.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // The handlers capture skuDetailsList from this call, so every later tap indexes that
            // same list.
            activity.crossLinear1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 2 is written first, so it remains set even if get(2) or the launch
                        // throws; e.g. a tap with a two-entry list leaves pendingAction at 2 and
                        // does nothing else.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = purchaseParams.a();
                        activity.mBillingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Same handler as crossLinear1: code 2, index 2.
            activity.crossLinear2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = purchaseParams.a();
                        activity.mBillingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }

                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lockPro is checked at click time; true launches index 3 with code 1, and
                    // false opens AllProfeatures.
                    if (activity.lockPro) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                            purchaseParams.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = purchaseParams.a();
                            activity.mBillingClient.b(activity, billingFlowParams);

                        } catch (IllegalStateException e) {
                            // IllegalStateException is the only exception caught here: it is
                            // logged and a short toast asks the user to add an account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockPro) {
                        Intent proSubIntent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(proSubIntent);
                    }
                }
            });

            // Same two-way logic as unlockProButton; keep the pair in step.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.lockPro) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                            purchaseParams.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = purchaseParams.a();
                            activity.mBillingClient.b(activity, billingFlowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockPro) {
                        Intent proSubIntent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(proSubIntent);
                    }
                }
            });

            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Order buttons use code 3 and the first entry of the list; an empty list
                        // throws at get(0) and the catch absorbs it.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = purchaseParams.a();
                        activity.mBillingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = purchaseParams.a();
                        activity.mBillingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Consult buttons reuse code 3 with index 1, so TreatmentResultListener
                        // treats a consult launch and an order launch alike.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = purchaseParams.a();
                        activity.mBillingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Twin of consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = purchaseParams.a();
                        activity.mBillingClient.b(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
