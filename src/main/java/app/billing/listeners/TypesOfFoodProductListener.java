/*
 * Turns the product list passed to a(...) into click handlers on eight views of the typesoffood
 * activity. Each handler first sets selectedItem, then builds a flow object from one entry of the
 * list, picked by position, and passes it with the activity to billingClient.b. Nothing is wired
 * unless field a is 0 and the list is non-null. The two pro buttons check proLocked first and open
 * AllProfeatures instead when it is false.
 */
package app.billing.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.FoodBorneDisease.typesoffood;

import java.util.List;

public class TypesOfFoodProductListener implements c.a.a.a.l {
    public final typesoffood activity;

    public TypesOfFoodProductListener(typesoffood activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e p0, final List<c.a.a.a.j> skuDetails) {
        // Both checks must hold: a zero code with a null list leaves every view without these
        // handlers.
        if (p0.a == 0 && skuDetails!=null) {
            // pendingAction tells the consume callback which purchase was launched
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // selectedItem is 2 for the ad buttons, 1 for the pro buttons and 3 for
                        // the order and consult buttons, and it is always set before the flow
                        // call.
                        activity.selectedItem = 2;

                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        // Position 2 of the received list. A shorter list throws here, and the
                        // empty catch below drops the exception without a message.
                        flowBuilder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = flowBuilder.a();

                        // Example: a tap stores 2, builds the flow from entry 2, and hands it with
                        // the activity to billingClient.b.
                        activity.billingClient.b(activity, flowParams);

                    }
                    catch (Exception e){

                    }

                }
            });

            // Same purchase as adsCross1: selectedItem 2 and list position 2.
            activity.adsCross3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.selectedItem = 2;

                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = flowBuilder.a();

                        activity.billingClient.b(activity, flowParams);

                    }
                    catch (Exception e){

                    }

                }
            });

            // While proLocked is true this launches the position-3 entry with selectedItem 1; once
            // proLocked is false, the button opens AllProfeatures instead.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity.proLocked) {

                        // Only IllegalStateException is caught here; it is printed and shown as a
                        // toast asking the user to add an account.
                        try {
                            activity.selectedItem = 1;

                            c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                            flowBuilder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = flowBuilder.a();

                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!activity.proLocked){

                        Intent intent=new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }

                }
            });
            // Same handler as unlockProButton, on a second view; change both together so they stay
            // alike.
            activity.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity.proLocked) {

                        try {
                            activity.selectedItem = 1;

                            c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                            flowBuilder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = flowBuilder.a();

                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!activity.proLocked){

                        Intent intent=new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }

                }
            });
            // selectedItem 3 with list position 0.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.selectedItem = 3;

                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = flowBuilder.a();

                        activity.billingClient.b(activity, flowParams);
                    }
                    catch (Exception e){}
                }
            });

            // Same as orderButton: selectedItem 3 and position 0.
            activity.order1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.selectedItem = 3;

                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = flowBuilder.a();

                        activity.billingClient.b(activity, flowParams);
                    }
                    catch (Exception e){}
                }
            });

            // Also selectedItem 3, but with list position 1, so the stored number alone does not
            // tell a consultation apart from an order.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.selectedItem = 3;

                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = flowBuilder.a();

                        activity.billingClient.b(activity, flowParams);
                    }
                    catch (Exception e){}

                }
            });

            // Same as consultButton: selectedItem 3 and position 1.
            activity.consult1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.selectedItem = 3;

                        c.a.a.a.d.a_2 flowBuilder = new c.a.a.a.d.a_2();
                        flowBuilder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = flowBuilder.a();

                        activity.billingClient.b(activity, flowParams);
                    }
                    catch (Exception e){}

                }
            });
        }

    }
}
