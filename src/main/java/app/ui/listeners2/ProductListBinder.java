/*
 * Only when field a of the result is 0 and the list is non-null, attaches click handlers to eight
 * views of the diagnosisandtreatmentofmixedconnective activity. Each handler takes a fixed index
 * of skuDetailsList, builds flow parameters from that element and calls billingClient.b with the
 * activity. Before the call it records a code in pendingAction (2 for the ads-cross layouts, 1 for
 * the unlock buttons, 3 for order and consult buttons), which DiagnosisPrefsResultListener
 * branches on.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisandtreatmentofmixedconnective;

import java.util.List;

/** Wires the activity's purchase buttons to the loaded SKU details. */
public class ProductListBinder implements c.a.a.a.l {
    public final diagnosisandtreatmentofmixedconnective activity;
    public ProductListBinder(diagnosisandtreatmentofmixedconnective activity) { this.activity = activity; }

    /**
     * For a four-entry list, index 0 goes to both order buttons, 1 to both consult buttons, 2 to
     * the ads-cross layouts and 3 to the unlock buttons; with a two-entry list, ads-cross and
     * unlock clicks fail on get.
     */
    @Override public void a(final c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {
        // On a nonzero code or null list no handler is set, so the views keep whatever handlers
        // they had; each successful call replaces them with handlers holding the new list.
        if (billingResult.a == 0 && skuDetailsList != null) {
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    try {
                        // The code is written before billingClient.b runs; any exception from get,
                        // the builder or b ends the click with no message.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception e){

                    }

                }
            });
            // Second view for the same index-2 element with the same code 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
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
            activity.unlockProButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // With pro true the index-3 element is launched with code 1; otherwise
                    // AllProfeatures opens and pendingAction is left unchanged.
                    if(activity.pro){
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is caught here; it is printed and a toast
                            // asks the user to add a Google account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.pro){

                        Intent i2 = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i2);
                    }
                }
            });

            // Same handler as unlockProButton, bound to a second view.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    if(activity.pro){
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.pro){

                        Intent i2 = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i2);
                    }

                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    try {
                        // Order and consult buttons share code 3, so both reach the dietitian
                        // branch of DiagnosisPrefsResultListener; only the list index, 0 here,
                        // differs.
                        activity.pendingAction =3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception e){

                    }

                }
            });
            // Same index 0 and code 3 as orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction =3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception e){

                    }

                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction =3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Index 1 is launched under the same code 3 as the order buttons.
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception e){

                    }

                }
            });
            // Mirrors consultButton on a second view.
            activity.consultButton1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction =3;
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
