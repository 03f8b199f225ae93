/*
 * Wires the purchase and pro-unlock buttons of ActivityCausesAcidReflux once a product query
 * returns a result with result.a equal to 0 and a non-null skuDetails list. Each purchase handler
 * records in activity.pendingAction which kind of purchase it starts. It then builds a d from one
 * element of skuDetails through d.a_2 and passes it with the activity to activity.billingClient.b.
 * CausesPurchaseResultListener later branches on that same pendingAction field, so the two
 * listeners communicate only through the activity's state. The unlock buttons open AllProfeatures
 * instead once the activity is no longer locked.
 */
package app.reflux.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyReflux.ActivityCausesAcidReflux;

import java.util.List;

public class CausesPurchaseListener implements l {
    public final ActivityCausesAcidReflux activity;

    public CausesPurchaseListener(ActivityCausesAcidReflux activity) {
        this.activity = activity;
    }

    @Override
    public void a(e result, final List<j> skuDetails) {
        // A non-zero result.a or a null list attaches nothing, so the buttons keep whatever
        // handlers they had. The list itself is captured by the anonymous handlers and indexed
        // only when a button is clicked.
        if (result.a == 0 && skuDetails != null) {
            // Both ad buttons use element 2 and pendingAction 2. The catch swallows every
            // Exception, so a list of fewer than three elements or a failing call leaves the click
            // with no visible effect.
            activity.adscross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // This is set before the call so that CausesPurchaseResultListener, which
                        // decides what to store from this field, sees which button started the
                        // request.
                        activity.pendingAction = 2;
                        d.a_2 z = new d.a_2();
                        z.b(skuDetails.get(2));
                        d params = z.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });
            activity.adscross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 z = new d.a_2();
                        z.b(skuDetails.get(2));
                        d params = z.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });
            // activity.locked is read at click time, not when the handler is attached, so a change
            // made after this method runs still decides the next click. Only IllegalStateException
            // is handled; it is logged and the user is asked to add an account. Any other
            // exception, such as an index error on a list shorter than four, leaves onClick.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 z = new d.a_2();
                            z.b(skuDetails.get(3));
                            d params = z.a();
                            activity.billingClient.b(activity, params);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        // This branch is reached whenever locked is false, and in that case no
                        // purchase is started at all.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 z = new d.a_2();
                            z.b(skuDetails.get(3));
                            d params = z.a();
                            activity.billingClient.b(activity, params);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // The order buttons use element 0 and the consult buttons below use element 1, yet all
            // four set pendingAction 3. The result listener therefore handles an order and a
            // consultation through the same branch.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 z = new d.a_2();
                        z.b(skuDetails.get(0));
                        d params = z.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 z = new d.a_2();
                        z.b(skuDetails.get(0));
                        d params = z.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;


                        d.a_2 z = new d.a_2();
                        z.b(skuDetails.get(1));
                        d params = z.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 z = new d.a_2();
                        z.b(skuDetails.get(1));
                        d params = z.a();
                        activity.billingClient.b(activity, params);

                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
