/*
 * Wires the purchase buttons of Milk_allergy_lactose_intelorance once the reply to
 * MilkBillingSetupListener's request arrives with field a equal to 0 and a non-null list. Nine
 * buttons get listeners. Each one stores a code in activity.pendingAction, wraps one list entry in
 * a c.a.a.a.d through the a_2 builder, and calls billingClient.b with the activity.
 * MilkPurchaseStateListener branches on the same code, so code and position go together: 2 with
 * index 2, 1 with index 3, and 3 with index 0 or 1. A second call replaces all nine listeners with
 * ones bound to the new list.
 */
package app.diet.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Lactose.Milk_allergy_lactose_intelorance;

import java.util.List;

public class MilkProductListener implements c.a.a.a.l {
    public final Milk_allergy_lactose_intelorance activity;

    public MilkProductListener(Milk_allergy_lactose_intelorance activity) {
        this.activity = activity;
    }

    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> list) {

        // A non-zero a or a null list leaves every button untouched.
        if (billingResult.a == 0 && list != null) {
            // The three adsCross buttons share one action: code 2 and entry 2. If the list has
            // fewer than three entries, get(2) throws, and the catch ends the click with no
            // message after pendingAction is already set.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 newBuilder = new c.a.a.a.d.a_2();
                        newBuilder.b((c.a.a.a.j) list.get(2));
                        c.a.a.a.d billingFlowParams = newBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception unused) {
                    }
                }
            });
            // Same action as adsCross1: code 2, entry 2.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 newBuilder = new c.a.a.a.d.a_2();
                        newBuilder.b((c.a.a.a.j) list.get(2));
                        c.a.a.a.d billingFlowParams = newBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception unused) {
                    }
                }
            });
            // Same action as adsCross1: code 2, entry 2.
            activity.adsCross3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 newBuilder = new c.a.a.a.d.a_2();
                        newBuilder.b((c.a.a.a.j) list.get(2));
                        c.a.a.a.d billingFlowParams = newBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception unused) {
                    }
                }
            });
            // With proLock true, this starts the flow for entry 3 with code 1; with proLock false,
            // it opens AllProfeatures. Only IllegalStateException is caught: it is printed, and a
            // toast asks the user to add an account.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.proLock) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 newBuilder = new c.a.a.a.d.a_2();
                            newBuilder.b((c.a.a.a.j) list.get(3));
                            c.a.a.a.d billingFlowParams = newBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLock) {
                        // The else-if test is the negation of the if, so every unlocked click
                        // reaches this screen.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Same behaviour as unlockProButton: entry 3 with code 1 while proLock is true,
            // AllProfeatures otherwise.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.proLock) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 newBuilder = new c.a.a.a.d.a_2();
                            newBuilder.b((c.a.a.a.j) list.get(3));
                            c.a.a.a.d billingFlowParams = newBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLock) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Order buttons buy entry 0 and set code 3, which makes MilkPurchaseStateListener
            // store dietitianInfo.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 newBuilder = new c.a.a.a.d.a_2();
                        newBuilder.b((c.a.a.a.j) list.get(0));
                        c.a.a.a.d billingFlowParams = newBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception unused) {
                    }
                }
            });
            // Same action as orderButton: code 3, entry 0.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 newBuilder = new c.a.a.a.d.a_2();
                        newBuilder.b((c.a.a.a.j) list.get(0));
                        c.a.a.a.d billingFlowParams = newBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception unused) {
                    }
                }
            });
            // Consult buttons buy entry 1 but set the same code 3 as the order buttons, so both
            // lead to one branch in MilkPurchaseStateListener.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 newBuilder = new c.a.a.a.d.a_2();
                        newBuilder.b((c.a.a.a.j) list.get(1));
                        c.a.a.a.d billingFlowParams = newBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception unused) {
                    }
                }
            });
            // Same action as consultButton: code 3, entry 1.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 newBuilder = new c.a.a.a.d.a_2();
                        newBuilder.b((c.a.a.a.j) list.get(1));
                        c.a.a.a.d billingFlowParams = newBuilder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    } catch (Exception unused) {
                    }
                }
            });
        }
    }
}
