/*
 * Wires the purchase buttons of the treatmentofstaph screen once a(e, List) runs with a result
 * whose a field is 0 and a non-null list. Each handler sets treatment.pendingAction, builds d
 * params from one list entry through d.a_2, and passes them with the activity to billingClient.b.
 * TreatmentStateListener reads pendingAction afterwards to choose which preferences to update, so
 * every handler sets it before the call. Paired buttons share an entry: the ads-cross layouts use
 * index 2, the unlock buttons index 3, the order buttons index 0 and the consult buttons index 1.
 */
package app.menu.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.treatmentofstaph;

import java.util.List;

public class TreatmentOrderListener implements l {
    public final treatmentofstaph treatment;

    public TreatmentOrderListener(treatmentofstaph treatment) {
        this.treatment = treatment;
    }

    @Override
    public void a(e billingResult, List<j> skuDetailsList) {
        // When this test fails no handler is set here, so the buttons keep whatever listeners they
        // had before.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Every handler below captures skuDetailsList, so each index is looked up in this same
            // list at click time.
            treatment.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // pendingAction 2 is the value TreatmentStateListener matches to pass
                        // false for "check" in paymentPrefs.
                        treatment.pendingAction = 2;
                        d params;
                        d.a_2 builder = new d.a_2();
                        // Index 2 is the third entry of the returned list; a list with fewer than
                        // three entries makes get throw.
                        j product = skuDetailsList.get(2);
                        builder.b(product);
                        params = builder.a();
                        treatment.billingClient.b(treatment, params);
                    } catch (Exception e) {
                    }
                }
            });

            // Second ads-cross layout, starting the same index 2 purchase as adsCrossLayout1.
            treatment.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        treatment.pendingAction = 2;
                        d params;
                        d.a_2 builder = new d.a_2();
                        j product = skuDetailsList.get(2);
                        builder.b(product);
                        params = builder.a();
                        treatment.billingClient.b(treatment, params);
                    } catch (Exception e) {
                    }
                }
            });

            treatment.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // While lockEnabled is true a click starts the index 3 purchase with
                    // pendingAction 1; otherwise it opens AllProfeatures instead.
                    if (treatment.lockEnabled) {
                        try {
                            treatment.pendingAction = 1;
                            d params;
                            d.a_2 builder = new d.a_2();
                            // Index 3 is the fourth entry, so this needs a list of at least four.
                            j skuDetails = skuDetailsList.get(3);
                            builder.b(skuDetails);
                            params = builder.a();
                            treatment.billingClient.b(treatment, params);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(treatment, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!treatment.lockEnabled) {
                        Intent intent = new Intent(treatment, AllProfeatures.class);
                        treatment.startActivity(intent);


                    }
                }
            });
            // Second unlock button with the same lockEnabled check and index 3 purchase.
            treatment.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (treatment.lockEnabled) {
                        try {
                            treatment.pendingAction = 1;
                            d params;
                            d.a_2 builder = new d.a_2();
                            j skuDetails = skuDetailsList.get(3);
                            builder.b(skuDetails);
                            params = builder.a();
                            treatment.billingClient.b(treatment, params);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(treatment, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!treatment.lockEnabled) {
                        Intent intent = new Intent(treatment, AllProfeatures.class);
                        treatment.startActivity(intent);
                    }
                }
            });
            treatment.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Order and consult buttons share pendingAction 3, so
                        // TreatmentStateListener treats both alike and passes treatment.dietitian
                        // under "dietitian".
                        treatment.pendingAction = 3;
                        d params;
                        d.a_2 builder = new d.a_2();
                        // Index 0 is the first entry of the returned list.
                        j product = skuDetailsList.get(0);
                        builder.b(product);
                        params = builder.a();
                        treatment.billingClient.b(treatment, params);
                    } catch (Exception e) {
                    }
                }
            });

            // Second order view, starting the same index 0 purchase as orderButton.
            treatment.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        treatment.pendingAction = 3;
                        d params;
                        d.a_2 builder = new d.a_2();
                        j product = skuDetailsList.get(0);
                        builder.b(product);
                        params = builder.a();
                        treatment.billingClient.b(treatment, params);
                    } catch (Exception e) {
                    }
                }
            });

            // Consult buttons buy the index 1 entry under the same pendingAction 3 used by the
            // order buttons.
            treatment.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        treatment.pendingAction = 3;
                        d params;
                        d.a_2 builder = new d.a_2();
                        j product = skuDetailsList.get(1);
                        builder.b(product);
                        params = builder.a();
                        treatment.billingClient.b(treatment, params);
                    } catch (Exception e) {
                    }
                }
            });

            // Second consult view, starting the same index 1 purchase as consultButton.
            treatment.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        treatment.pendingAction = 3;
                        d params;
                        d.a_2 builder = new d.a_2();
                        j product = skuDetailsList.get(1);
                        builder.b(product);
                        params = builder.a();
                        treatment.billingClient.b(treatment, params);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
