/*
 * Receives the product list for a SevenActivity and, when the result's field a is 0 and the list
 * is not null, sets click handlers on eight of the screen's views. A purchase click first stores a
 * pendingAction code on the activity, then builds a d through the d.a_2 builder from one list
 * entry and passes the activity and that d to billingClient.b. SevenActivityResponseHandler later
 * reads pendingAction to choose which preferences to update, so the code has to be stored before b
 * is called. The two unlock buttons open AllProfeatures instead when lockEnabled is false.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Vomiting.SevenActivity;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class SevenActivityButtonsListener implements l {
    public final SevenActivity activity;

    public SevenActivityButtonsListener(SevenActivity sevenActivity) {
        activity = sevenActivity;
    }

    /**
     * skuDetails is final so the anonymous handlers can read it on every later click; calling a
     * again replaces each handler with one bound to the new list.
     */
    @Override
    public void a(e billingResult, final List<j> skuDetails) {
        // On a nonzero a or a null list nothing is wired, and any handlers set by an earlier call
        // stay in place.
        if (billingResult.a != 0 || skuDetails == null)
            return;
        // Both ads cross views buy entry 2 under pendingAction 2. If the list has fewer than three
        // entries, get throws, and the empty catch leaves the click with no effect after
        // pendingAction has already been set.
        activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Process your in-app purchase here
                    activity.pendingAction = 2;
                    d.a_2 flowParamsBuilder = new d.a_2();
                    flowParamsBuilder.b(skuDetails.get(2));
                    d flowParams =
                            flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });
        // Same handler as the one above, for the second ads cross view.
        activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Process your in-app purchase here
                    activity.pendingAction = 2;
                    d.a_2 flowParamsBuilder = new d.a_2();
                    flowParamsBuilder.b(skuDetails.get(2));
                    d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });
        // The unlock buttons branch on lockEnabled: when it is true they buy entry 3 under
        // pendingAction 1; otherwise they open AllProfeatures without going through the billing
        // client.
        activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lockEnabled is read on each click, not when the handler is set.
                if (activity.lockEnabled) {
                    try {
                        activity.pendingAction = 1;
                        // Process your in-app purchase here
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetails.get(3));
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        CharSequence text = "Please add your google account";
                        int duration = Toast.LENGTH_SHORT;
                        Toast.makeText(activity, text, duration).show();
                    }
                } else if (!activity.lockEnabled) {
                    Intent intent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });
        // Same behavior as unlockProButton, for a second view.
        activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.lockEnabled) {
                    try {
                        activity.pendingAction = 1;
                        // Process your in-app purchase here
                        d.a_2 flowParamsBuilder = new d.a_2();
                        flowParamsBuilder.b(skuDetails.get(3));
                        d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        CharSequence text = "Please add your google account";
                        int duration = Toast.LENGTH_SHORT;
                        Toast.makeText(activity, text, duration).show();
                    }
                } else if (!activity.lockEnabled) {
                    Intent intent = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });
        // The order buttons use entry 0 and the consult buttons use entry 1, all under
        // pendingAction 3, so the response handler treats both kinds alike and stores
        // dietitianInfo.
        activity.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.pendingAction = 3;
                    // Process your in-app purchase here
                    d.a_2 flowParamsBuilder = new d.a_2();
                    flowParamsBuilder.b(skuDetails.get(0));
                    d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });
        activity.orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.pendingAction = 3;
                    // Process your in-app purchase here
                    d.a_2 flowParamsBuilder = new d.a_2();
                    flowParamsBuilder.b(skuDetails.get(0));
                    d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });
        // Entry 1 here, unlike entry 0 for the order buttons; pendingAction is still 3.
        activity.consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.pendingAction = 3;
                    // Process your in-app purchase here
                    d.a_2 flowParamsBuilder = new d.a_2();
                    flowParamsBuilder.b(skuDetails.get(1));
                    d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });
        activity.consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.pendingAction = 3;
                    // Process your in-app purchase here
                    d.a_2 flowParamsBuilder = new d.a_2();
                    flowParamsBuilder.b(skuDetails.get(1));
                    d flowParams = flowParamsBuilder.a();
                    activity.billingClient.b(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });
    }
}
