/*
 * Once the billing client returns product details, it wires the purchase buttons of the symptoms
 * screen. Each handler sets activity.pendingAction to 2 (ad crosses), 1 (pro unlock) or 3 (order
 * and consult). It then passes the skuDetailsList entry at a fixed index to billingClient.b.
 * SymptomsPrefsResultListener reads that code when the purchase result arrives. A nonzero code a
 * or a null list installs no handlers.
 */
package app.dialogs2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.symptoms;

import java.util.List;

public class SymptomsBillingListener implements c.a.a.a.l {
    public final symptoms activity;

    public SymptomsBillingListener(symptoms activity) {
        this.activity = activity;
    }

    /**
     * skuDetailsList is captured by each handler, so a click always uses the list from the
     * response that set that handler.
     */
    @Override
    public void a(c.a.a.a.e responseCode, final List<c.a.a.a.j> skuDetailsList) {
        // response code 0 means OK
        if (responseCode.a == 0 && skuDetailsList != null) {

            // Both ad crosses pick entry 2. pendingAction is set before the call and stays 2 even
            // if the call throws. Every exception here, including an index past the list's end, is
            // dropped, so a failed click has no visible effect.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        billingFlowParams.b(skuDetailsList.get(2));
                        activity.billingClient.b(activity, billingFlowParams.a());
                    } catch (Exception e) {

                    }
                }
            });

            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        billingFlowParams.b(skuDetailsList.get(2));
                        activity.billingClient.b(activity, billingFlowParams.a());
                    } catch (Exception e) {

                    }
                }
            });

            // While proLocked is true, the click sets pendingAction 1 and picks entry 3; otherwise
            // it opens AllProfeatures directly. For example, a user who already unlocked pro never
            // reaches the billing call.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                            billingFlowParams.b(skuDetailsList.get(3));
                            activity.billingClient.b(activity, billingFlowParams.a());
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (activity.proLocked == false) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });

            // Mirrors unlockProButton1, so both buttons act the same.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                            billingFlowParams.b(skuDetailsList.get(3));
                            activity.billingClient.b(activity, billingFlowParams.a());
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (activity.proLocked == false) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });


            // Order buttons pick entry 0 and consult buttons entry 1, and all four store
            // pendingAction 3. The result listener cannot tell them apart and saves orderNumber
            // for either.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        billingFlowParams.b(skuDetailsList.get(0));
                        activity.billingClient.b(activity, billingFlowParams.a());
                    } catch (Exception e) {

                    }
                }
            });


            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        billingFlowParams.b(skuDetailsList.get(0));
                        activity.billingClient.b(activity, billingFlowParams.a());
                    } catch (Exception e) {

                    }
                }
            });


            // Failures are swallowed here as for the order buttons, so the user sees nothing when
            // the start fails.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        billingFlowParams.b(skuDetailsList.get(1));
                        activity.billingClient.b(activity, billingFlowParams.a());
                    } catch (Exception e) {

                    }
                }
            });


            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingFlowParams = new c.a.a.a.d.a_2();
                        billingFlowParams.b(skuDetailsList.get(1));
                        activity.billingClient.b(activity, billingFlowParams.a());
                    } catch (Exception e) {

                    }
                }
            });

        }
    }
}
