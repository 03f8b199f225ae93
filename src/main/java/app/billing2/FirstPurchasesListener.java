/*
 * When method a receives field a equal to 0 and a non-null list, this class attaches click
 * handlers to eight views of FirstActivity. Each purchase path first sets activity.pendingAction
 * to the code that FirstPurchaseResponseListener branches on. It then builds flow params from one
 * list element through d.a_2 and passes them, with the activity, to billingClient.b. Both ads
 * layouts use index 2 with code 2, and both unlock buttons use index 3 with code 1. Both order
 * buttons (index 0) and both consult buttons (index 1) use code 3. Which product an index denotes
 * depends on the order of the list passed to a.
 */
package app.billing2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ColdCough.FirstActivity;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class FirstPurchasesListener implements l {

    public final FirstActivity activity;

    public FirstPurchasesListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, final List<j> skuDetails) {
        // Both checks must pass. Otherwise the method returns without touching any view, and
        // whatever click handlers the views already had stay attached.
        if (billingResult.a == 0 && skuDetails != null) {
            // skuDetails is declared final so each anonymous handler can capture it, and the
            // element is read from the list at click time, not when the handler is attached.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // pendingAction is written before the flow starts, so a later read of it,
                        // as in FirstPurchaseResponseListener, sees 2 for this purchase.
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        // Index 2 needs at least three entries. With fewer, get throws and the
                        // empty catch below absorbs the exception, leaving pendingAction at 2
                        // without any flow being launched.
                        builder.b(skuDetails.get(2));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Repeats the first ads handler exactly, so either layout starts the same flow with
            // the same code.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(2));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a locked activity starts a purchase. Once locked is false, the same
                    // button opens AllProfeatures instead.
                    if(activity.locked){
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            // Index 3 needs at least four entries. Only IllegalStateException is
                            // caught here, and it is printed and reported with a short toast.
                            builder.b(skuDetails.get(3));
                            d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        }catch(IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.locked){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Same behaviour as unlockProButton, for the second unlock view.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(activity.locked){
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetails.get(3));
                            d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        }catch(IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(!activity.locked){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });
            // Order and consult buttons both store code 3. They differ only in the list index they
            // use: 0 here, 1 for the consult buttons.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Consult buttons take index 1. Like the order buttons, any exception ends the click
            // silently after pendingAction is set.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
