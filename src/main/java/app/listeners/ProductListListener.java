/*
 * Once product details arrive for Rashesinbabes, in answer to the query BillingSetupListener2
 * sends, this gives eight buttons click handlers. Each handler sets activity.pendingAction and
 * then starts a purchase flow through activity.mBillingClient for one entry of the delivered list.
 * The buttons come in pairs that behave the same. cross1/2 buy entry 2 with code 2, order/order1
 * buy entry 0 and dietitian/dietitian2 buy entry 1, both with code 3. unlockbutton1/unlockbutton
 * buy entry 3 with code 1 while proStatus is true, and open AllProfeatures when it is false. These
 * codes are the same 1 to 3 that PurchaseStateHandler and PurchaseStateLogger branch on.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.Rashesinbabes;

import java.util.List;

public class ProductListListener implements c.a.a.a.l {
    public final Rashesinbabes activity;

    public ProductListListener(Rashesinbabes activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e result, final List<c.a.a.a.j> skuDetailsList) {
        // If the a field is not 0 or the list is null, nothing is bound here, and the buttons keep
        // whatever click handling they had before.
        if (result.a == 0 && skuDetailsList != null) {
            // Each handler captures skuDetailsList, which is why it is final, and indexes it only
            // when clicked.
            activity.cross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The code is stored on the activity before the flow is launched, so it is
                        // already in place when any result for this purchase comes back.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        // Entry 2 must exist. With fewer than three entries, get throws
                        // IndexOutOfBoundsException, the catch below ignores it, and the click
                        // does nothing.
                        purchaseParamsBuilder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // This handler is the same as cross1's: entry 2, code 2.
            activity.cross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        purchaseParamsBuilder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            activity.unlockbutton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The else-if tests the negation of the same flag, so exactly one branch runs:
                    // the purchase when proStatus is true, the AllProfeatures screen when it is
                    // false.
                    if (activity.proStatus) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                            // Entry 3 is the fourth entry, so this purchase needs a list of at
                            // least four.
                            purchaseParamsBuilder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                            activity.mBillingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proStatus) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // This handler is the same as unlockbutton1's.
            activity.unlockbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proStatus) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                            purchaseParamsBuilder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                            activity.mBillingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proStatus) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            activity.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Code 3 is also used by the dietitian buttons; only the list entry
                        // differs, 0 here against 1 there.
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        purchaseParamsBuilder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // This handler is the same as order's: entry 0, code 3.
            activity.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        purchaseParamsBuilder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            activity.dietitian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        // Entry 1 needs at least two list entries; otherwise the exception is
                        // ignored and the click does nothing.
                        purchaseParamsBuilder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // This handler is the same as dietitian's.
            activity.dietitian2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 purchaseParamsBuilder = new c.a.a.a.d.a_2();
                        purchaseParamsBuilder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = purchaseParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
