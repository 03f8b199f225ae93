/*
 * Receives the product list for CausesandRiskfactors and, only when billingResult.a is 0 and
 * skuDetails is non-null, binds click handlers to eight views. Each handler writes a code into the
 * activity's pendingAction, builds params from one entry of skuDetails chosen by fixed position,
 * and passes them with the activity to billingClient.b. The codes are 2 for the two ad-cross
 * layouts, 1 for the unlock-pro buttons and 3 for the order and consult buttons.
 * CausesStateListener later reads that code.
 */
package app.dialog.action;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.AnorexiaNervosa.CausesandRiskfactors;

import java.util.List;

public class CausesProductsListener implements c.a.a.a.l {
    /**
     * The handlers read and write this activity's views, pendingAction, proLocked and
     * billingClient.
     */
    public final CausesandRiskfactors activity;

    public CausesProductsListener(CausesandRiskfactors activity){
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetails) {

        // When a is not 0 or the list is null, nothing is bound and the views keep whatever
        // listeners they had.
        if (billingResult.a == 0 && skuDetails != null) {




            // Each button starts the purchase flow for one of the queried products
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        // pendingAction is written before the call so that the state listener can
                        // later tell this choice (2) from the others.
                        activity.pendingAction = 2;

                        c.a.a.a.d.a_2 params = new c.a.a.a.d.a_2();
                        // Index 2 needs at least three entries; a shorter list throws
                        // IndexOutOfBoundsException, which the empty catch absorbs, leaving
                        // pendingAction at 2 and nothing else done.
                        params.b(skuDetails.get(2));
                        c.a.a.a.d params1 = params.a();
                        activity.billingClient.b(activity, params1);


                    }catch (Exception e){
                    }

                }
            });
            // Same body as adsCrossLayout1, so both views send entry 2.
            activity.adsCrossLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;

                        c.a.a.a.d.a_2 params = new c.a.a.a.d.a_2();
                        params.b(skuDetails.get(2));
                        c.a.a.a.d params1 = params.a();
                        activity.billingClient.b(activity, params1);

                    }catch (Exception e){
                    }

                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While proLocked is true the tap sends entry 3 with code 1; once it is false
                    // the same button opens AllProfeatures.
                    if(activity.proLocked){
                        try {


                            activity.pendingAction = 1;

                            c.a.a.a.d.a_2 params = new c.a.a.a.d.a_2();
                            // Index 3 needs four entries, and only IllegalStateException is caught
                            // here, so an IndexOutOfBoundsException would leave onClick.
                            params.b(skuDetails.get(3));
                            c.a.a.a.d params1 = params.a();
                            activity.billingClient.b(activity, params1);


                        } catch (IllegalStateException e){
                            // An IllegalStateException from building or passing the params is
                            // logged and answered with a toast asking for an account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if(!activity.proLocked){
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }


                }
            });
            // Mirrors unlockProButton, including the proLocked switch.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(activity.proLocked){
                        try {


                            activity.pendingAction = 1;

                            c.a.a.a.d.a_2 params = new c.a.a.a.d.a_2();
                            params.b(skuDetails.get(3));
                            c.a.a.a.d params1 = params.a();
                            activity.billingClient.b(activity, params1);


                        } catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if(!activity.proLocked){
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Order and consult taps share code 3, so the state listener treats them
                        // alike; only the entry index differs, 0 for order and 1 for consult.
                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 params = new c.a.a.a.d.a_2();
                        params.b(skuDetails.get(0));
                        c.a.a.a.d params1 = params.a();
                        activity.billingClient.b(activity, params1);


                    }catch (Exception e){
                    }
                }
            });
            // Duplicates orderButton and sends entry 0.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 params = new c.a.a.a.d.a_2();
                        params.b(skuDetails.get(0));
                        c.a.a.a.d params1 = params.a();
                        activity.billingClient.b(activity, params1);


                    }catch (Exception e){
                    }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 params = new c.a.a.a.d.a_2();
                        // Index 1, the second entry, is used by both consult buttons.
                        params.b(skuDetails.get(1));
                        c.a.a.a.d params1 = params.a();
                        activity.billingClient.b(activity, params1);


                    }catch (Exception e){
                    }
                }
            });


            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        activity.pendingAction = 3;

                        c.a.a.a.d.a_2 params = new c.a.a.a.d.a_2();
                        params.b(skuDetails.get(1));
                        c.a.a.a.d params1 = params.a();
                        activity.billingClient.b(activity, params1);


                    }catch (Exception e){
                    }
                }
            });

        }
    }
}
