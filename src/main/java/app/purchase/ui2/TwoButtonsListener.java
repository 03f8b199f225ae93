/*
 * Wires the purchase views of a TwoActivity when a(br, skuDetails) is called on this c.a.a.a.l
 * object; TwoBillingListener hands it to billingClient.d along with its four-id query. If br.a is
 * 0 and the list is non-null, eight views get click handlers. Each writes a code to
 * activity.pendingAction, builds a c.a.a.a.d from one skuDetails entry through c.a.a.a.d.a_2 and
 * passes it with the activity to activity.billingClient.b. TwoPrefsListener later branches on that
 * pendingAction value. Only the two unlock buttons check activity.lockEnabled, and they open
 * AllProfeatures when it is false.
 */
package app.purchase.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Tetanus.TwoActivity;

import java.util.List;

public class TwoButtonsListener implements c.a.a.a.l {

    /**
     * Source of the eight views and of the billingClient, pendingAction and lockEnabled fields.
     * All of these are read when a view is clicked rather than when a() runs.
     */
    public final TwoActivity activity;

    public TwoButtonsListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e br, final List<c.a.a.a.j> skuDetails) {
        // On any other result no listener is set. The handlers keep a reference to skuDetails and
        // index it at click time, so it needs at least four entries: 0 for orderButton and
        // orderButton1, 1 for the consult buttons, 2 for the ads-cross layouts and 3 for the
        // unlock buttons.
        if (br.a == 0 && skuDetails != null) {

            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Code 2 is stored before get(2) runs. If the lookup or the call
                            // throws, the catch swallows it, pendingAction stays at 2 and the
                            // click shows nothing.
                            activity.pendingAction = 2;
                            c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                            flowBuilder.b(skuDetails.get(2));
                            c.a.a.a.d flowParams = flowBuilder.a();
                            activity.billingClient.b(
                                activity, flowParams);
                        } catch(Exception e) {
                        }
                    }
                });

            // Identical to adsCrossLayout1: same code, same entry.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 2;
                            c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                            flowBuilder.b(skuDetails.get(2));
                            c.a.a.a.d flowParams = flowBuilder.a();
                            activity.billingClient.b(
                                activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity.lockEnabled) {
                            try {
                                // Sets code 1 and uses entry 3, but only while lockEnabled is
                                // true.
                                activity.pendingAction = 1;
                                c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                                flowBuilder.b(skuDetails.get(3));
                                c.a.a.a.d flowParams = flowBuilder.a();
                                activity.billingClient.b(
                                    activity, flowParams);
                            } catch(IllegalStateException e) {
                                // Only IllegalStateException lands here, where it is printed and
                                // shown as a toast. Other exceptions, such as
                                // IndexOutOfBoundsException from a list of fewer than four
                                // entries, propagate out of onClick.
                                e.printStackTrace();
                                Toast.makeText(
                                        activity,
                                        "Please add your google account",
                                        Toast.LENGTH_SHORT)
                                    .show();
                            }
                        } else if(!activity.lockEnabled) {
                            // Reached only when lockEnabled is false, so the repeated test always
                            // holds and the AllProfeatures screen opens without any purchase.
                            Intent i = new Intent(
                                activity, AllProfeatures.class);
                            activity.startActivity(i);
                        }
                    }
                });
            // Same logic as unlockProButton, including the toast and the fallback screen.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity.lockEnabled) {
                            try {
                                activity.pendingAction = 1;
                                c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                                flowBuilder.b(skuDetails.get(3));
                                c.a.a.a.d flowParams = flowBuilder.a();
                                activity.billingClient.b(
                                    activity, flowParams);
                            } catch(IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity,
                                    "Please add your google account",
                                    Toast.LENGTH_SHORT).show();
                            }
                        } else if(!activity.lockEnabled) {
                            Intent i = new Intent(
                                activity, AllProfeatures.class);
                            activity.startActivity(i);
                        }
                    }
                });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Code 3 with entry 0. The consult buttons share code 3 but take entry
                            // 1, so TwoPrefsListener treats an order and a consultation alike and
                            // saves dietitianInfo for both.
                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                            flowBuilder.b(skuDetails.get(0));
                            c.a.a.a.d flowParams = flowBuilder.a();
                            activity.billingClient.b(
                                activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });

            // Same as orderButton, using entry 0.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                            flowBuilder.b(skuDetails.get(0));
                            c.a.a.a.d flowParams = flowBuilder.a();
                            activity.billingClient.b(
                                activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });

            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Code 3 again; only the index, 1, separates this handler from the
                            // order buttons.
                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                            flowBuilder.b(skuDetails.get(1));
                            c.a.a.a.d flowParams = flowBuilder.a();
                            activity.billingClient.b(
                                activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });

            // Same as consultButton, using entry 1.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                            flowBuilder.b(skuDetails.get(1));
                            c.a.a.a.d flowParams = flowBuilder.a();
                            activity.billingClient.b(
                                activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });

        }
    }
}
