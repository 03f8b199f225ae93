/*
 * Receives the product details reply for the pnemonia3 screen. When the code a is 0 and the list
 * is non-null, it attaches click listeners to eight of its views. Each listener records a
 * pendingAction code on the screen, builds flow params from one list entry chosen by position, and
 * passes them with the activity to billingClient.b. ActionResultHandler3 branches on that code.
 * Index 2 pairs with code 2, index 3 with code 1, and indexes 0 and 1 both with code 3. On a
 * failed reply no listeners are attached, and the views keep their earlier ones.
 */
package app.diet.listeners4;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Pnemonia.pnemonia3;

import java.util.List;

public class PurchaseListHandler3 implements c.a.a.a.l {
    public final pnemonia3 activity;

    public PurchaseListHandler3(pnemonia3 activity) {
        this.activity = activity;
    }

    /**
     * Entries are read by position when a view is clicked, not here, so the list needs at least
     * four entries by then. The ad, order and consult listeners swallow any exception, while the
     * unlock listeners catch only IllegalStateException.
     */
    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails ) {
        // response code 0 means OK
        if (billingResult.a == 0 && skuDetails != null) {


            // Entry 2 is stop.ads in BillingListener3's request order. Code 2 leads
            // ActionResultHandler3 to clear "check" in paymentPrefs.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Set before billingClient.b is called, and nothing resets it here, so the
                        // code stays set even if building the params throws.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });


            // Same action as the first layout, so either view starts the same product with the
            // same code.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });

            // proLocked is read at click time, not when the listener is attached, so a later
            // change to the flag changes what the button does.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            // Code 1 routes the result to the branch that writes lock=false to
                            // proPrefs. Entry 3 is unlock.pro in the request order.
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            // The exception is printed, and the user sees a short toast asking to
                            // add an account. Other exception types are not caught here.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }

                    else if (!activity.proLocked) {


                        // An already unlocked user goes straight to AllProfeatures without
                        // starting a purchase.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);


                    }
                }
            });

            // Behaves exactly like unlockProButton, for a second view.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }

                    else if (!activity.proLocked){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);



                    }
                }
            });

            // Entry 0 is diet.chart in the request order. Code 3 makes ActionResultHandler3 save
            // dietitianEmail and the instruction message to dietPrefs.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Second view for the same diet.chart purchase.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Entry 1 is dietitian.consultation, but the code is the same 3 as the order buttons,
            // so both purchases take the same dietPrefs branch.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Second view for the consultation purchase, with identical code and entry.
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

        }


    }
}
