/*
 * Once the product callback delivers billingResult.a equal to 0 and a non-null details list, this
 * binds eight views of the prevention activity. Each bound click records a number in
 * activity.pendingAction, picks one entry of details by fixed index and builds an object through
 * d.a_2. It then hands that object to billingClient.b with the activity.
 * PreventionPurchaseStateListener branches on the same pendingAction values: 2 for the two
 * ads-cross layouts, 1 for the unlock-pro buttons, and 3 for the order and consult buttons. The
 * unlock-pro buttons open AllProfeatures instead when proLocked is false.
 */
package app.billing.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.FoodBorneDisease.prevention;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class PreventionProductListener implements l {
    private final prevention activity;

    public PreventionProductListener(prevention activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, final List<j> details) {
        // A nonzero code or null list returns before any listener is set, so the buttons keep
        // whatever click handling they had before.
        if (billingResult.a != 0 || details == null) {
            return;
        }
        // Each anonymous listener captures the final details list, so later clicks read the
        // entries delivered in this call.
        activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 2 matches "stop.ads", the third name requested by
                // PreventionBillingSetupListener, only if details keeps the request order. A list
                // of two or fewer entries throws inside this try and the catch swallows it, so the
                // click has no visible effect.
                try {
                    // pendingAction is set before billingClient.b, so it already holds 2 even if
                    // the call after it throws.
                    activity.pendingAction = 2;
                    d.a_2 builder = new d.a_2();
                    builder.b(details.get(2));
                    activity.billingClient.b(activity, builder.a());
                } catch (Exception e) {
                }
            }
        });
        // adsCrossLayout3 does exactly what adsCrossLayout1 does, so both layouts start the same
        // flow.
        activity.adsCrossLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.pendingAction = 2;
                    d.a_2 builder = new d.a_2();
                    builder.b(details.get(2));
                    activity.billingClient.b(activity, builder.a());
                } catch (Exception e) {
                }
            }
        });
        activity.includeUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With proLocked true, the purchase uses index 3 ("unlock.pro" in request order)
                // and pendingAction 1. With it false, AllProfeatures opens instead and
                // pendingAction is left as it was.
                if (activity.proLocked) {
                    try{
                    activity.pendingAction = 1;
                    d.a_2 builder = new d.a_2();
                    builder.b(details.get(3));
                    activity.billingClient.b(activity, builder.a());}
                    catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }else if (!activity.proLocked){
                    Intent intent=new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });
        // secondUnlockProButton mirrors includeUnlockProButton line for line.
        activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.proLocked) {
                    try{
                        activity.pendingAction = 1;
                        d.a_2 builder = new d.a_2();
                        builder.b(details.get(3));
                        activity.billingClient.b(activity, builder.a());
                    }
                    catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }else if (!activity.proLocked){
                    Intent intent=new Intent(activity, AllProfeatures.class);
                    activity.startActivity(intent);
                }
            }
        });

        // Order and consult buttons all set pendingAction 3 and differ only in the index, 0 or 1.
        // The purchase-state listener therefore handles both kinds the same way.
        activity.includeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction = 3;
                    d.a_2 builder = new d.a_2();
                    builder.b(details.get(0));
                    activity.billingClient.b(activity, builder.a());
                } catch (Exception e) {
                }
            }
        });
        activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    activity.pendingAction = 3;
                    d.a_2 builder = new d.a_2();
                    builder.b(details.get(0));
                    activity.billingClient.b(activity, builder.a());
                }
                catch (Exception e){}
            }
        });


        // Index 1 corresponds to "dietitian.consultation" if details keeps the order the names
        // were requested in.
        activity.consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    activity.pendingAction = 3;
                    d.a_2 builder = new d.a_2();
                    builder.b(details.get(1));
                    activity.billingClient.b(activity, builder.a());
                }
                catch (Exception e){}
            }
        });
        activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    activity.pendingAction = 3;
                    d.a_2 builder = new d.a_2();
                    builder.b(details.get(1));
                    activity.billingClient.b(activity, builder.a());
                }
                catch (Exception e){}
            }
        });
    }
}
