/*
 * Wires the click handlers of the symptomsofjuviniledarmeto screen from the list handed to this
 * callback. When field a of the result is 0 and the list is not null, eight views get handlers.
 * Each handler sets activity.pendingAction, builds a c.a.a.a.d from a fixed list position, and
 * passes it with the activity to billingClient.b. The unlock buttons open AllProfeatures whenever
 * proLocked is false. SymptomsPurchaseQueryListener creates this listener once its own query
 * answers.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.symptomsofjuviniledarmeto;

import java.util.List;

public class SymptomsSkuDetailsListener implements c.a.a.a.l {
    public final symptomsofjuviniledarmeto activity;

    public SymptomsSkuDetailsListener(symptomsofjuviniledarmeto activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {

        // When the check fails, none of the views is changed, so any earlier handlers stay in
        // place. Every handler captures this final list and reads positions 0 to 3. The list must
        // therefore have at least four entries, in the order the buttons expect.
        if (billingResult.a == 0 && skuDetails != null) {


            // Both cross ad layouts use position 2 with pendingAction 2.
            activity.crossAdLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Stored before the launch call, so later code reading pendingAction can
                        // tell which button started it. The codes are 2 here, 1 for unlock, and 3
                        // for both order and consult.
                        activity.pendingAction = 2;
                        final c.a.a.a.d.a_2 builder =
                                new c.a.a.a.d.a_2();
                        // A fresh builder per click means each c.a.a.a.d holds only the entry
                        // chosen by this click.
                        builder.b(skuDetails.get(2));

                        final c.a.a.a.d billingFlowParams =
                                builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same handler as crossAdLayout1.
            activity.crossAdLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        final c.a.a.a.d.a_2 builder =
                                new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));

                        final c.a.a.a.d billingFlowParams =
                                builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });


            // proLocked is checked at click time, so a change to it after this callback still
            // decides whether a launch or the AllProfeatures screen follows.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            final c.a.a.a.d.a_2 builder =
                                    new c.a.a.a.d.a_2();
                            // Unlocking uses position 3 and pendingAction 1.
                            builder.b(skuDetails.get(3));

                            final c.a.a.a.d billingFlowParams =
                                    builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            // Reached only for IllegalStateException. The stack trace is printed
                            // and a short toast asks the user to add an account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.proLocked) {
                            // No launch happens in this branch; the AllProfeatures screen opens
                            // instead.
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }

                    }
                }
            });

            // Mirrors unlockProButton, reading proLocked when clicked.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            final c.a.a.a.d.a_2 builder =
                                    new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));

                            final c.a.a.a.d billingFlowParams =
                                    builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.proLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }

                    }
                }
            });

            // Order uses position 0 and consult uses position 1, but both set pendingAction 3.
            // That code alone does not tell them apart.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder =
                                new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));

                        c.a.a.a.d billingFlowParams =
                                builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });


            // Same as orderButton: position 0, pendingAction 3.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder =
                                new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));

                        c.a.a.a.d billingFlowParams =
                                builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Consult: position 1 with pendingAction 3.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder =
                                new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));

                        c.a.a.a.d billingFlowParams =
                                builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same as consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder =
                                new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));

                        c.a.a.a.d billingFlowParams =
                                builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
