/*
 * Binds purchase actions to eight of ThreeActivity's views once a product details response
 * arrives. Each click handler records a pendingAction code on the activity, builds a
 * BillingFlowParams from one entry of the returned list, and passes the activity and params to
 * billingClient.b. The codes are 2 for the adsCrossLayout views, 1 for the unlock buttons and 3
 * for the order and consult buttons, and ThreeActivityPrefsListener later branches on them. The
 * handlers capture skuDetailsList, so every click uses this response's list, and a later response
 * replaces them because a view keeps only one click listener.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cholera.ThreeActivity;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

import java.util.List;

public class ThreeActivityProductListener implements SkuDetailsResponseListener {
    public final ThreeActivity activity;

    public ThreeActivityProductListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Nothing is bound unless field a is 0 and a list arrived. Otherwise the views keep
        // whatever listeners they had before.
        if (billingResult.a == 0) {
            if (skuDetailsList != null) {
                // Takes the entry at position 2, the third returned. With fewer than three entries
                // get throws, the empty catch drops the exception, and the click does nothing.
                activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The code is stored before the request so that the result handler can
                            // read it when the result comes back.
                            activity.pendingAction = 2;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.b(skuDetailsList.get(2));
                            BillingFlowParams params = builder.a();
                            activity.billingClient.b(activity, params);
                        } catch (Exception e) {
                        }
                    }
                });
                // Same handler as adsCrossLayout1: code 2, entry 2.
                activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 2;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.b(skuDetailsList.get(2));
                            BillingFlowParams params = builder.a();
                            activity.billingClient.b(activity, params);
                        } catch (Exception e) {
                        }
                    }
                });

                // While isLocked is true, this handler requests entry 3 with code 1. Once isLocked
                // is false it opens AllProfeatures instead, so the same button serves before and
                // after unlocking.
                activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity.isLocked) {
                            try {
                                activity.pendingAction = 1;
                                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                builder.b(skuDetailsList.get(3));
                                BillingFlowParams params = builder.a();
                                activity.billingClient.b(activity, params);
                            } catch (IllegalStateException e) {
                                // Only IllegalStateException is handled here. It is printed, and a
                                // toast asks the user to add an account; other exceptions from the
                                // try are not caught.
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.isLocked) {
                            Intent i = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(i);
                        }
                    }
                });
                // Same as unlockProButton: entry 3 with code 1 while isLocked, otherwise
                // AllProfeatures.
                activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity.isLocked) {
                            try {
                                activity.pendingAction = 1;
                                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                builder.b(skuDetailsList.get(3));
                                BillingFlowParams params = builder.a();
                                activity.billingClient.b(activity, params);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.isLocked) {
                            Intent i = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(i);
                        }
                    }
                });

                // Requests entry 0 with code 3. Exceptions are swallowed, so with an empty list
                // the click does nothing.
                activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.b(skuDetailsList.get(0));
                            BillingFlowParams params = builder.a();
                            activity.billingClient.b(activity, params);
                        } catch (Exception e) {
                        }
                    }
                });
                // Same handler as orderButton: entry 0, code 3.
                activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.b(skuDetailsList.get(0));
                            BillingFlowParams params = builder.a();
                            activity.billingClient.b(activity, params);
                        } catch (Exception e) {
                        }
                    }
                });
                // Uses entry 1 but the same code 3 as the order buttons, so the result handler
                // treats both purchases alike.
                activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.b(skuDetailsList.get(1));
                            BillingFlowParams params = builder.a();
                            activity.billingClient.b(activity, params);
                        } catch (Exception e) {
                        }
                    }
                });
                // Same handler as consultButton: entry 1, code 3.
                activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.b(skuDetailsList.get(1));
                            BillingFlowParams params = builder.a();
                            activity.billingClient.b(activity, params);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }
}
