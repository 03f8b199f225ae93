/*
 * Wires eight buttons of a FourActivity, but only once a callback reports field a as 0 together
 * with a non-null list. Each click records a pendingAction code on the activity, builds a
 * c.a.a.a.d from one entry of that list, and hands it with the activity to billingClient.b.
 * FourStateHandler later reads the same code to decide which preference to update. The list
 * position picks the entry: 0 for both order buttons, 1 for both consult buttons, 2 for both
 * ads-cross buttons and 3 for both unlock-pro buttons. The unlock buttons open AllProfeatures
 * instead when the activity is not locked.
 */
package app.billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.HandFoodMouth.FourActivity;

import java.util.List;

public class FourClickBinder implements c.a.a.a.l {
    /**
     * Every listener set below reads and writes fields of this activity when it is clicked, not
     * when it is bound.
     */
    public final FourActivity activity;

    public FourClickBinder(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // Listeners are set only in this case. On any other status, or a null list, the buttons
        // keep whatever listeners they already had.
        if (billingResult.a == 0 && skuDetailsList != null) {
            activity.adsCrossFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Code 2 makes FourStateHandler write false under "check". It is set
                        // before the params are built, so it stays 2 even if a later step throws.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Index 2 must exist. With three or fewer entries, get throws and the
                        // empty catch swallows it, so the click has no visible effect.
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception e){

                    }

                }
            });

            // Same as the first ads-cross listener: index 2, code 2, failures ignored.
            activity.adsCrossSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception e){
                    }

                }
            });


            // activity.locked chooses the outcome. Locked starts the entry at index 3 with code 1;
            // unlocked opens the AllProfeatures screen.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));                         c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e){
                            // Only IllegalStateException is caught here. An
                            // IndexOutOfBoundsException from a list shorter than four entries
                            // leaves this handler uncaught.
                            e.printStackTrace();
                            // This toast appears for any IllegalStateException raised while
                            // building or passing the params.
                            Toast tt = Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT);
                            tt.show();
                        }

                    } else if (!activity.locked) {
                        // With locked false, the user goes straight to AllProfeatures and
                        // billingClient is never called.
                        Intent url = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(url);

                    }
                }

            });
            // Behaves the same as unlockProButton, so a change to one should be made to both.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast tt = Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT);
                            tt.show();
                        }

                    } else if (!activity.locked) {
                        Intent url = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(url);

                    }
                }

            });
            // Both order buttons use index 0 and code 3. On success, FourStateHandler then stores
            // orderNumber under "dietitian".
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception e){
                    }

                }
            });
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception e){
                    }

                }
            });
            // Both consult buttons use index 1 but the same code 3 as the order buttons, so
            // FourStateHandler treats the two alike.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception e){
                    }

                }
            });
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);

                    }catch (Exception e){
                    }

                }
            });


        }
    }
}
