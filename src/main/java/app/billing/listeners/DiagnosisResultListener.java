/*
 * Wires the diagnosis screen's purchase buttons once a product query returns, and sets listeners
 * only when field a of the result is 0 and the list is non-null. Each listener stores a code in
 * the activity's pendingAction, builds flow parameters from one entry of the returned list, and
 * passes them to the activity's billingClient. DiagnosisOrderCallback later reads that code to
 * choose which preference to change. Every listener captures the same list, so its order must
 * match the indices used here: 0 for the order buttons, 1 for consult, 2 for the ad views and 3
 * for unlock.
 */
package app.billing.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.FoodBorneDisease.diagnosis;

import java.util.List;

/**
 * Once the product details are loaded, binds each purchase button of the diagnosis screen
 * to the matching product and remembers which purchase was started.
 */
public class DiagnosisResultListener implements c.a.a.a.l {

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> list) {
        // If the query fails or the list is null, the buttons keep whatever listeners they had
        // before.
        if (billingResult.a == 0 && list != null) {
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // pendingAction is set before the request, so the code is already in place
                        // when the result callback reads it.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // A list shorter than three entries throws here inside the try, and the
                        // exception is swallowed, so the click then has no visible effect.
                        builder.b(list.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }

            });

            // Uses the same list entry and code as the first ad view, so both views start the
            // identical request.
            activity.adsCross3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }

            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While pro is locked, the click requests list entry 3 with code 1; once
                    // unlocked, it opens AllProfeatures instead.
                    if(activity.proLocked == true){
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(activity.proLocked == false){
                        Intent intent= new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }

            });

            // Mirrors unlockProButton exactly, so a change to one needs the same change in the
            // other.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(activity.proLocked == true){
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(activity.proLocked == false){
                        Intent intent= new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }

            });

            // The order and consult buttons all use code 3, so the callback writes the order
            // number whichever of entries 0 or 1 is bought.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }

            });

            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }

            });

            // Requests list entry 1 rather than 0 but shares code 3 with the order buttons.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }

            });

            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }

            });

        }

    }
    /**
     * The activity supplies the views, the billing client and the pendingAction field that the
     * listeners write.
     */
    public DiagnosisResultListener(diagnosis activity) {
        this.activity = activity;
    }

    public final diagnosis activity;
}
