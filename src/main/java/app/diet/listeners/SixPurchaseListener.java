/*
 * Attaches purchase handlers to eight views of SixActivity once a receives a result whose a field
 * is 0 and a non-null list of j entries. Each handler stores a code in activity.subscribe, builds
 * a d request from a list entry at a fixed index, and passes it with the activity to
 * mBillingClient.b. SixResponseListener later branches on subscribe. The b5 and b1 handlers start
 * a purchase only while lockDateBoolean is true and open AllProfeatures otherwise, and every
 * handler keeps the list from the call that attached it.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Vomiting.SixActivity;

import java.util.List;

public class SixPurchaseListener implements c.a.a.a.l {
    public final SixActivity activity;

    public SixPurchaseListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // On any other result, or a null list, no handler is set, and l6, l5 and the b views keep
        // their previous handlers.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // l6 and l5 use entry 2 with code 2, which SixResponseListener answers by writing
            // false under "check" in paymentPref.
            activity.l6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // subscribe is written first, so it keeps the new code even if the request
                    // fails. Every exception is swallowed, including IndexOutOfBoundsException
                    // when the list has fewer than three entries.
                    try {
                        activity.subscribe = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same entry, code and error handling as l6.
            activity.l5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.subscribe = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // b5 and b1 use entry 3 with code 1, which SixResponseListener answers by writing
            // false under "lock" in lockDate.
            activity.b5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.lockDateBoolean) {
                        try {
                            activity.subscribe = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            // Only IllegalStateException is caught here, so other exceptions, such
                            // as IndexOutOfBoundsException for a list shorter than four entries,
                            // leave onClick.
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException illegalStateException) {
                            illegalStateException.printStackTrace();
                            // The IllegalStateException is printed, then a short toast asks the
                            // user to add an account.
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockDateBoolean) {
                        // Reached whenever lockDateBoolean is false, so once unlocked the view
                        // opens AllProfeatures instead of billing.
                        Intent allpro = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(allpro);
                    }
                }
            });
            // Mirrors the b5 handler exactly.
            activity.b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.lockDateBoolean) {
                        try {
                            activity.subscribe = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException illegalStateException) {
                            illegalStateException.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockDateBoolean) {
                        Intent allpro = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(allpro);
                    }
                }
            });
            // b8 and b4 use entry 0 with code 3. b7 and b3 use entry 1, also with code 3, so
            // subscribe alone cannot tell those two purchases apart.
            activity.b8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.subscribe = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Same entry and code as b8.
            activity.b4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.subscribe = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Entry 1 here differs from the entry 0 used by b8 and b4, and every exception is
            // swallowed in the same way.
            activity.b7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.subscribe = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams);

                    } catch (Exception ignored) {
                    }
                }
            });
            // Same entry and code as b7.
            activity.b3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.subscribe = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.mBillingClient.b(activity, billingFlowParams);

                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
