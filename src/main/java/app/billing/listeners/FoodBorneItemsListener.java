/*
 * Once product details arrive with a zero code and a non-null list, attaches click handlers to
 * eight views of foodborndiseases, in pairs that behave alike. Each purchase handler first sets
 * activity.pendingAction to a number for the kind of purchase. It then builds a parameter object
 * from one list entry and passes it, with the activity, to billingClient.b. The handlers capture
 * the list parameter, so its entries are looked up only when a view is clicked, not when this
 * callback runs.
 */
package app.billing.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.FoodBorneDisease.foodborndiseases;

import java.util.List;

public class FoodBorneItemsListener implements c.a.a.a.l {
    public final foodborndiseases activity;

    public FoodBorneItemsListener(foodborndiseases activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> list) {
        int responseCode_son = billingResult.a;
        // A non-zero code or a null list leaves every view with whatever listener it had before.
        if (responseCode_son == 0 && list != null) {
            // Both cross-ad layouts use list entry 2 and pendingAction 2.
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception here is caught and ignored, including an
                    // IndexOutOfBoundsException from a list of fewer than three entries, so the
                    // click then has no visible effect.
                    try {
                        // pendingAction is written before the billing call, so it stays 2 even if
                        // that call throws.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j) list.get(2));
                        c.a.a.a.d purchaseparam = builder.a();

                        activity.billingClient.b(activity, purchaseparam);

                    }catch (Exception e){
                        // Do nothing;
                    }


                }
            });

            // Same entry, action number and error handling as the first cross-ad layout.
            activity.adsCross3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j) list.get(2));
                        c.a.a.a.d purchaseparam = builder.a();

                        activity.billingClient.b(activity, purchaseparam);

                    }catch (Exception e){
                        // Do nothing;
                    }


                }
            });

            // While proLocked is true, the unlock buttons buy entry 3 under pendingAction 1. Once
            // it is false, they open AllProfeatures instead of starting a purchase.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The else-if test is the exact negation of this one, so every click takes one
                    // of the two branches.
                    if (activity.proLocked){
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b((c.a.a.a.j) list.get(3));
                            c.a.a.a.d purchaseparam = builder.a();

                            activity.billingClient.b(activity, purchaseparam);
                        }catch (IllegalStateException error){
                            // Only IllegalStateException is caught: it is printed and a toast asks
                            // the user to add an account. Any other exception, such as one from a
                            // list shorter than four entries, is not caught in this handler.
                            error.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    }else if (!activity.proLocked){
                        Intent activityChangeIntent = new Intent(activity, AllProfeatures.class);

                        activity.startActivity(activityChangeIntent);
                    }


                }
            });

            // Same branches, entry and messages as unlockProButton.
            activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked){
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b((c.a.a.a.j) list.get(3));
                            c.a.a.a.d purchaseparam = builder.a();

                            activity.billingClient.b(activity, purchaseparam);
                        }catch (IllegalStateException error){
                            error.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    }else if (!activity.proLocked){
                        Intent activityChangeIntent = new Intent(activity, AllProfeatures.class);

                        activity.startActivity(activityChangeIntent);
                    }


                }
            });

            // Order buttons use entry 0 and consult buttons use entry 1, yet both set
            // pendingAction 3, so that number alone does not tell an order from a consultation.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with the cross-ad layouts, every exception is swallowed, so a failed
                    // launch gives the user no message.
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j) list.get(0));
                        c.a.a.a.d purchaseparam = builder.a();

                        activity.billingClient.b(activity, purchaseparam);

                    }catch (Exception e){
                        //do nothing
                    }

                }
            });

            // Duplicates orderButton: entry 0, pendingAction 3.
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j) list.get(0));
                        c.a.a.a.d purchaseparam = builder.a();

                        activity.billingClient.b(activity, purchaseparam);

                    }catch (Exception e){
                        //do nothing
                    }

                }
            });

            // Buys entry 1; an empty or one-entry list makes get(1) throw, and the catch below
            // absorbs it.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j) list.get(1));
                        c.a.a.a.d purchaseparam = builder.a();

                        activity.billingClient.b(activity, purchaseparam);

                    }catch (Exception e){
                        //do nothing
                    }

                }
            });

            // Duplicates consultButton with the same entry and action number.
            activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j) list.get(1));
                        c.a.a.a.d purchaseparam = builder.a();

                        activity.billingClient.b(activity, purchaseparam);

                    }catch (Exception e){
                        //do nothing
                    }

                }
            });
        }
    }
}
