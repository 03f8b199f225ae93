/*
 * Wires the purchase and navigation buttons of an RSV_Facts activity once a(...) receives a result
 * whose a field is 0 and a non-null list. Each purchase handler writes a code into pendingAction,
 * builds a flow object from one list entry through the nested a_2 builder, and hands it with the
 * activity to billingClient.b. RsvFactsPurchaseResultHandler later branches on that code. The two
 * pro buttons take this path only while proLocked is true and otherwise open AllProfeatures.
 */
package app.billing.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.RSV.RSV_Facts;

import java.util.List;

public class RsvFactsPurchaseListener implements c.a.a.a.l {

    /**
     * Activity that owns the buttons, proLocked, pendingAction and billingClient used by every
     * handler.
     */
    public final RSV_Facts facts;

    public RsvFactsPurchaseListener(RSV_Facts facts) {
        this.facts = facts;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // Any other result, or a null list, leaves the buttons with whatever click listeners they
        // had, possibly none.
        if (billingResult.a != 0 || skuDetailsList == null) {
            return;
        }
        // Each successful call replaces the listeners of all eight buttons, so they use the list
        // from the latest such call.
        facts.adsCloseLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    // Set before billingClient.b so that the result handler reads code 2 for the
                    // ad buttons.
                    facts.pendingAction = 2;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    // Indices 0 to 3 follow the order of the four strings RsvFactsBillingSetup
                    // sends, so index 2 pairs with "stop.ads" only if the list keeps that order;
                    // fewer than three entries make get throw, and the empty catch drops it.
                    builder.b(skuDetailsList.get(2));
                    c.a.a.a.d flowParams = builder.a();
                    facts.billingClient.b( facts, flowParams);
                }catch(Exception e){
                }
            }
        });
        facts.adsCloseLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    facts.pendingAction = 2;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetailsList.get(2));
                    c.a.a.a.d flowParams = builder.a();
                    facts.billingClient.b( facts, flowParams);
                }catch(Exception e){
                }
            }
        });
        facts.unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // While proLocked is true the click buys index 3 under code 1; once it is false
                // the button only opens AllProfeatures.
                if (facts.proLocked) {
                    try {
                        facts.pendingAction = 1;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(3));
                        c.a.a.a.d flowParams = builder.a();
                        facts.billingClient.b( facts, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText( facts, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (!facts.proLocked) {
                    Intent intent = new Intent( facts, AllProfeatures.class);
                    facts.startActivity(intent);
                }
            }
        });
        // Same as unlockProButton: index 3 and code 1 while locked, AllProfeatures otherwise.
        facts.unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (facts.proLocked) {
                    try {
                        facts.pendingAction = 1;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(3));
                        c.a.a.a.d flowParams = builder.a();
                        facts.billingClient.b( facts, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText( facts, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (!facts.proLocked) {
                    Intent intent = new Intent( facts, AllProfeatures.class);
                    facts.startActivity(intent);
                }
            }
        });
        // Order buttons use index 0 and consult buttons use index 1, but all four write code 3, so
        // the result handler cannot tell them apart.
        facts.orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    facts.pendingAction = 3;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetailsList.get(0));
                    c.a.a.a.d flowParams = builder.a();
                    facts.billingClient.b( facts, flowParams);
                }catch(Exception e){
                }
            }
        });
        facts.orderButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    facts.pendingAction = 3;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetailsList.get(0));
                    c.a.a.a.d flowParams = builder.a();
                    facts.billingClient.b( facts, flowParams);
                }catch(Exception e){
                }
            }
        });
        facts.consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    facts.pendingAction = 3;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetailsList.get(1));
                    c.a.a.a.d flowParams = builder.a();
                    facts.billingClient.b( facts, flowParams);
                }catch(Exception e){
                }
            }
        });
        facts.consultButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    facts.pendingAction = 3;
                    c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                    builder.b(skuDetailsList.get(1));
                    c.a.a.a.d flowParams = builder.a();
                    facts.billingClient.b( facts, flowParams);
                }catch(Exception e){
                }
            }
        });
    }
}
