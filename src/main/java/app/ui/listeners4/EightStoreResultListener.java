/*
 * EightBillingSetupListener creates this as the callback it passes to billingClient.d. When
 * billingResult.a is 0 and the list is non-null, it binds click handlers on eight views of
 * EightActivity. Each handler records a pendingAction code on the activity, builds a d from one
 * positional entry of skuDetailsList through a d.a_2 builder, and hands the activity and that d to
 * activity.billingClient.b. The ads layouts use entry 2 with code 2 and the pro buttons use entry
 * 3 with code 1. The order buttons use entry 0 and the consult buttons entry 1, both with code 3.
 */
package app.ui.listeners4;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cavity.EightActivity;

import java.util.List;

public class EightStoreResultListener implements l {

    private final EightActivity activity;

    public EightStoreResultListener(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, List<j> skuDetailsList) {
        // On a nonzero code or a null list, setOnClickListener is never called, so every view
        // keeps whatever listener it already had.
        if (billingResult.a == 0 &&
                skuDetailsList != null) {

            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The code is written to the activity before billingClient.b runs, so it
                        // is already in place for anything that reads pendingAction afterwards.
                        // Code 2 marks the ads entry.
                        activity.pendingAction = 2;
                        d.a_2 addit = new d.a_2();
                        // get(2) needs at least three entries. A shorter list throws
                        // IndexOutOfBoundsException, which the broad catch below swallows along
                        // with any launch failure, so the click does nothing.
                        addit.b(skuDetailsList.get(2));
                        d billingFlowParams = addit.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // The second ads view behaves exactly like adsCrossLayout1: same entry and same code.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 addit = new d.a_2();
                        addit.b(skuDetailsList.get(2));
                        d billingFlowParams = addit.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });


            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // activity.locked picks the path. While it is true the click launches entry 3
                    // with code 1; once it is false the click opens AllProfeatures instead.
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 addit = new d.a_2();
                            // Index 3 needs at least four entries, and only IllegalStateException
                            // is handled by the catch below.
                            addit.b(skuDetailsList.get(3));
                            d billingFlowParams = addit.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            // An IllegalStateException from the builder or from billingClient.b is
                            // printed and answered with a short toast asking the user to add an
                            // account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.locked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });


            // The second pro view: same locked check, entry 3 and code 1 as unlockProButton.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 addit = new d.a_2();
                            addit.b(skuDetailsList.get(3));
                            d billingFlowParams = addit.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.locked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });


            // The order buttons launch entry 0 with code 3. The consult buttons share code 3, so
            // pendingAction alone does not tell the two apart.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 addit = new d.a_2();
                        addit.b(skuDetailsList.get(0));
                        d billingFlowParams = addit.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 addit = new d.a_2();
                        addit.b(skuDetailsList.get(0));
                        d billingFlowParams = addit.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });


            // The consult buttons launch entry 1, which needs at least two entries. Failures are
            // swallowed the same way as for the order buttons.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 addit = new d.a_2();
                        addit.b(skuDetailsList.get(1));
                        d billingFlowParams = addit.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 addit = new d.a_2();
                        addit.b(skuDetailsList.get(1));
                        d billingFlowParams = addit.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
