/*
 * Handles the a(e, List<j>) callback for the Tipstopreventbabiesfrommalaria screen. When the
 * result's a field is 0 and a list is present, it attaches click handlers to the ad-removal
 * layouts, the unlock buttons and the order and consult buttons. Each handler records a code in
 * activity.selectedAction, uses d.a_2 to build a d from the list entry at a fixed index, and
 * passes it to activity.billingClient.b. The unlock buttons use billing only while isLocked is
 * true, and otherwise they open AllProfeatures.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Tipstopreventbabiesfrommalaria;
import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import java.util.List;

public class MalariaPurchaseSetupListener implements l {

    /**
     * Screen holding the buttons, billingClient, isLocked and the selectedAction code written by
     * every purchase tap.
     */
    public final Tipstopreventbabiesfrommalaria activity;

    public MalariaPurchaseSetupListener(Tipstopreventbabiesfrommalaria tipstopreventbabiesfrommalaria){
        activity = tipstopreventbabiesfrommalaria;
    }

    @Override
    public void a( e billingResult,  final List<j> skuDetails) {
        // response code 0 means the product details were loaded
        if (billingResult.a == 0 && skuDetails != null) {


            // If the guard fails, no handler is set here, and the buttons keep whatever listener
            // they already had.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try{
                        // The code is set first, so it already names this button's action when
                        // billingClient.b is called.
                        activity.selectedAction = 2;
                        d.a_2 builder = new d.a_2();
                        // Entry 2 matches the third id queried by MalariaBillingSetupListener3,
                        // "stop.ads"; on a shorter list get(2) throws and the empty catch swallows
                        // it, so the tap does nothing.
                        builder.b(skuDetails.get(2));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception exception){

                    }

                }
            });
            // Same handler as adsCrossLayout1: code 2 with entry 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        activity.selectedAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(2));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    }
                    catch (Exception exception){

                    }

                }
            });


            // Entry 3 matches the fourth queried id, "unlock.pro", and the flow is used only while
            // isLocked is true.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isLocked decides between starting billing and opening AllProfeatures
                    // directly.
                    if (activity.isLocked) {
                        try {
                            activity.selectedAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetails.get(3));
                            d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        if(!activity.isLocked) {
                            // Reached only when isLocked is false, so an unlocked user skips
                            // billing.
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });
            // Same logic as unlockProButton, attached to a second button.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.isLocked) {
                        try {
                            activity.selectedAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b(skuDetails.get(3));
                            d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);



                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if(!activity.isLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });
            // Entry 0 matches the first queried id, "diet.chart", and is sent with code 3.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.selectedAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    }
                    catch (Exception exception){

                    }

                }
            });
            // Same handler as orderButton: code 3 with entry 0.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.selectedAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(0));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    }
                    catch (Exception exception){

                    }

                }
            });
            // Entry 1 matches "dietitian.consultation" but shares code 3 with the order buttons,
            // so selectedAction holds the same value for both kinds of tap.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.selectedAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);


                    }
                    catch (Exception exception){

                    }

                }
            });
            // Tapping consultButton1 sets selectedAction to 3, builds a d from skuDetails.get(1)
            // and hands it to billingClient.b; any exception ends quietly in the empty catch.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.selectedAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b(skuDetails.get(1));
                        d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);

                    }
                    catch (Exception exception){

                    }

                }
            });

        }



    }
}
