/*
 * Turns the list handed to a into click handlers on a OneActivity, but only when the result's a
 * field is 0 and the list is not null; otherwise no view gets a handler. Eight views are wired:
 * two ads views, two unlock views, two order views and two consult views. A handler sets
 * activity.mPurchaseType, builds a c.a.a.a.d from one list entry picked by position and passes it
 * to activity.mBillingClient.b; OneActivityStateListener reads mPurchaseType in its a method to
 * choose which preference to write. The handlers keep this list, so every click uses the entries
 * from this call.
 */
package app.billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.HandFoodMouth.OneActivity;

import java.util.List;

public class OneSkuListener implements c.a.a.a.l {
    /**
     * Activity whose views, mBillingClient, mLocked and mPurchaseType the handlers read and write.
     */
    public final OneActivity activity;

    public OneSkuListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {
        // Process the result.
        if (billingResult.a ==0 && skuDetails != null) {
            // Both ads views buy the entry at position 2 with mPurchaseType 2; every exception,
            // including an index past the end of a list shorter than three, is swallowed, so a
            // failed click shows nothing.
            activity.mAdsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Set before the billing call so that OneActivityStateListener, seeing 2,
                        // writes false for "check" in mPaymentPrefs when mPaymentCheck is true.
                        activity.mPurchaseType=2;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetails.get(2));
                        c.a.a.a.d params=purchaseParams.a();
                        activity.mBillingClient.b(activity,params);

                    } catch (Exception e) {
                    }
                }
            });
            // Same handler as mAdsCross1 for a second view; change both together.
            activity.mAdsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.mPurchaseType=2;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetails.get(2));
                        c.a.a.a.d params=purchaseParams.a();
                        activity.mBillingClient.b(activity,params);

                    } catch (Exception e) {
                    }
                }
            });

            activity.mUnlockPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mLocked picks the path: true buys the entry at position 3 with mPurchaseType
                    // 1, false opens AllProfeatures without any billing call.
                    if (activity.mLocked) {
                        try {
                            activity.mPurchaseType = 1;
                            c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                            purchaseParams.b(skuDetails.get(3));
                            c.a.a.a.d params = purchaseParams.a();
                            activity.mBillingClient.b(activity, params);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is caught here, so any other exception,
                            // such as IndexOutOfBoundsException for a list shorter than four,
                            // leaves onClick.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (!activity.mLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }

                }
            });
            // Same logic as mUnlockPro for a second view; keep both in step.
            activity.mUnlockPro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.mLocked) {
                        try {
                            activity.mPurchaseType = 1;
                            c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                            purchaseParams.b(skuDetails.get(3));
                            c.a.a.a.d params = purchaseParams.a();
                            activity.mBillingClient.b(activity, params);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (!activity.mLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }

                    }

                }
            });

            // Buys the entry at position 0 with mPurchaseType 3.
            activity.mOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // 3 makes OneActivityStateListener store mOrderId under "dietitian" in
                        // mOrderPrefs; the consult views set the same value, so that listener
                        // cannot tell an order from a consultation.
                        activity.mPurchaseType=3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetails.get(0));
                        c.a.a.a.d params=purchaseParams.a();
                        activity.mBillingClient.b(activity,params);

                    } catch (Exception e) {
                    }

                }
            });

            // Same handler as mOrder for a second view.
            activity.mOrder1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.mPurchaseType=3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetails.get(0));
                        c.a.a.a.d params=purchaseParams.a();
                        activity.mBillingClient.b(activity,params);

                    } catch (Exception e) {
                    }

                }
            });
            // Buys the entry at position 1, also with mPurchaseType 3.
            activity.mConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.mPurchaseType=3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetails.get(1));
                        c.a.a.a.d params=purchaseParams.a();
                        activity.mBillingClient.b(activity,params);

                    } catch (Exception e) {
                    }

                }
            });

            // Same handler as mConsult for a second view.
            activity.mConsult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.mPurchaseType=3;
                        c.a.a.a.d.a_2 purchaseParams = new c.a.a.a.d.a_2();
                        purchaseParams.b(skuDetails.get(1));
                        c.a.a.a.d params=purchaseParams.a();
                        activity.mBillingClient.b(activity,params);

                    } catch (Exception e) {
                    }

                }
            });
        }
    }
}
