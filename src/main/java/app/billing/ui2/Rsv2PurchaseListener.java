/*
 * Wires the purchase and navigation buttons of an rsv2 activity once a(...) receives a result
 * whose a field is 0 together with a non-null list. Each purchase handler writes a code into the
 * activity's pendingAction, builds a flow object from one list entry through the nested a_2
 * builder, and hands it with the activity to billingClient.b. The purchase result handler later
 * reads pendingAction to decide what to store. The two pro buttons take this path only while
 * locked is true and otherwise open AllProfeatures, and all shared state sits in public fields of
 * the activity.
 */
package app.billing.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.RSV.rsv2;

import java.util.List;

public class Rsv2PurchaseListener implements c.a.a.a.l {

    /**
     * Activity that owns the buttons, flags, pendingAction and billingClient used by every handler
     * below.
     */
    public final rsv2 activity;

    public Rsv2PurchaseListener(rsv2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // Any other result, or a null list, returns before wiring anything, so the buttons keep
        // whatever click listeners they had, possibly none.
        if (billingResult.a != 0 || skuDetailsList == null) {
            return;
        }
        // setOnClickListener replaces a view's previous listener, so each successful call rebinds
        // all eight buttons to the list from that call.
        activity.adsCross1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    // Code 2 marks the ad buttons; it is set before billingClient.b so that the
                    // result handler, which branches on pendingAction, sees the right code.
                    activity.pendingAction = 2;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    // Both ad buttons use index 2; with fewer than three entries get throws, and
                    // the empty catch ends the click with no message.
                    builder.b(skuDetailsList.get(2));
                    c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b( activity, flowParams);
                }catch(Exception e){
                }
            }
        });
        activity.adsCross2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    activity.pendingAction = 2;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetailsList.get(2));
                    c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b( activity, flowParams);
                }catch(Exception e){
                }
            }
        });
        activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // While locked is true the click buys the entry at index 3 under code 1; once it
                // is false the same button just opens AllProfeatures.
                if (activity.locked) {
                    try {
                        activity.pendingAction = 1;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(3));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b( activity, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText( activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (!activity.locked) {
                    Intent intent = new Intent( activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });
        // Same behaviour as unlockProButton: index 3 and code 1 while locked, AllProfeatures
        // otherwise.
        activity.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (activity.locked) {
                    try {
                        activity.pendingAction = 1;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(3));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b( activity, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText( activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (!activity.locked) {
                    Intent intent = new Intent( activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });
        // Order buttons use index 0 and consult buttons use index 1, but both write code 3, so the
        // result handler cannot tell them apart by pendingAction.
        activity.orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetailsList.get(0));
                    c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b( activity, flowParams);
                }catch(Exception e){
                }
            }
        });
        activity.order1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetailsList.get(0));
                    c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b( activity, flowParams);
                }catch(Exception e){
                }
            }
        });
        // Consult buttons take the entry at index 1 under the shared code 3.
        activity.consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetailsList.get(1));
                    c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b( activity, flowParams);
                }catch(Exception e){
                }
            }
        });
        activity.consult1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    activity.pendingAction = 3;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetailsList.get(1));
                    c.a.a.a.d flowParams = builder.a();
                    activity.billingClient.b( activity, flowParams);
                }catch(Exception e){
                }
            }
        });
    }
}
