/*
 * Once product details arrive for Whatisdiaperrash, this gives eight buttons click handlers. Each
 * handler sets activity.pendingAction and then starts a purchase flow through
 * activity.billingClient for one entry of the delivered list. The buttons come in pairs that
 * behave the same. adsCross1/2 buy entry 2 with code 2, orderButton/2 buy entry 0 and
 * consultButton/2 buy entry 1, both with code 3. unlockProButton/2 buy entry 3 with code 1 while
 * proLocked is true, and open AllProfeatures when it is false. PurchaseStateHandler later reads
 * pendingAction to decide what a finished purchase changes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.Whatisdiaperrash;

import java.util.List;

public class ProductButtonBinder implements c.a.a.a.l {
    public final Whatisdiaperrash activity;

    public ProductButtonBinder(Whatisdiaperrash activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e result, final List<c.a.a.a.j> skuDetailsList) {
        // If the a field is not 0 or the list is null, nothing is bound here, and the buttons keep
        // whatever click handling they had before.
        if (result.a == 0 && skuDetailsList != null) {
            // Each handler captures skuDetailsList, which is why it is final, and indexes it only
            // when clicked.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Set before the flow is launched: code 2 leads PurchaseStateHandler to
                        // save "check" as false in paymentPrefs, if paymentChecked is true.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        // Entry 2 must exist. With fewer than three entries, get throws
                        // IndexOutOfBoundsException, the catch below ignores it, and the click
                        // does nothing.
                        purchaseParamsBuilder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // This handler is the same as adsCross1's: entry 2, code 2.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        purchaseParamsBuilder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The else-if tests the negation of the same flag, so exactly one branch runs:
                    // the purchase when proLocked is true, the AllProfeatures screen when it is
                    // false.
                    if (activity.proLocked) {
                        try {
                            // Code 1 leads PurchaseStateHandler to save "lock" as false in
                            // proPrefs, if proLocked is true.
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                            purchaseParamsBuilder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // This handler is the same as unlockProButton's.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                            purchaseParamsBuilder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 3 leads PurchaseStateHandler to store orderNumber under "dietitian"
                        // in dietPrefs.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        // Both order buttons use entry 0; the consult buttons below use entry 1
                        // with the same code 3.
                        purchaseParamsBuilder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // This handler is the same as orderButton's.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        purchaseParamsBuilder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        // Entry 1 needs at least two list entries; otherwise the exception is
                        // ignored and the click does nothing.
                        purchaseParamsBuilder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // This handler is the same as consultButton's.
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        purchaseParamsBuilder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
