/*
 * Wires ThreeActivity's purchase buttons once product details arrive. On a result code of 0 with a
 * non-null list, each of eight buttons records a purchaseType, picks a list entry by position,
 * builds a d from it and hands it to billingClient.b. ThreeActivityOrderStateListener later reads
 * the recorded type to decide what to store. The unlockProButton pair opens AllProfeatures instead
 * when proLocked is false.
 */
package app.purchase.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Tetanus.ThreeActivity;

import java.util.List;

public class ThreeActivityPurchaseListener implements c.a.a.a.l {
    public final ThreeActivity  activity;

    public ThreeActivityPurchaseListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult,
                           final List<c.a.a.a.j> skuDetailsList) {
        // Process the result.

        if (billingResult.a == 0 && skuDetailsList != null) {
            // adsCross1 and its twin adsCross2 buy list entry 2 under purchaseType 2.
            activity.adsCross1. setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // purchaseType is written first so the result callback can match the
                        // purchase to this button; the next click on any button replaces it.
                        activity.purchaseType = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // get(2) needs at least three entries; a shorter list throws, the catch
                        // below drops the exception silently, and purchaseType stays 2.
                        builder.b((c.a.a.a.j)skuDetailsList.get(2));
                        c.a.a.a.d b2 = builder.a();
                        activity. billingClient.b(activity, b2);
                    }catch (Exception e){}
                }
            });
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.purchaseType = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j)skuDetailsList.get(2));
                        c.a.a.a.d b2 = builder.a();
                        activity. billingClient.b(activity, b2);
                    }catch (Exception e){}
                }
            });
            // unlockProButton buys entry 3 under purchaseType 1 while proLocked is true, and
            // otherwise opens AllProfeatures.
            activity.unlockProButton. setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(activity.proLocked) {
                        try {
                            activity.purchaseType=1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b((c.a.a.a.j) skuDetailsList.get(3));
                            c.a.a.a.d b4 = builder.a();

                            activity. billingClient.b(activity,b4);


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });
            // unlockProButton1 repeats unlockProButton exactly: type 1, entry 3, or AllProfeatures
            // when unlocked.
            activity.  unlockProButton1. setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(activity.proLocked) {
                        try {
                            activity.purchaseType=1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b((c.a.a.a.j) skuDetailsList.get(3));
                            c.a.a.a.d b4 = builder.a();

                            activity.billingClient.b(activity,b4);


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });
            // orderButton buys list entry 0 under purchaseType 3; any exception while building or
            // launching is ignored.
            activity.orderButton. setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j)skuDetailsList.get(0));
                        c.a.a.a.d b2 = builder.a();
                        activity.billingClient.b(activity,b2);
                    } catch (Exception e) {

                    }
                }
            });

            // orderButton1 mirrors orderButton: entry 0, type 3.
            activity.orderButton1. setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j)skuDetailsList.get(0));
                        c.a.a.a.d b2 = builder.a();
                        activity.billingClient.b(activity,b2);
                    } catch (Exception e) {

                    }
                }
            });
            // consultButton buys entry 1 yet uses the same type 3 as the order buttons, so
            // ThreeActivityOrderStateListener handles both products alike.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j)skuDetailsList.get(1));
                        c.a.a.a.d b3 = builder.a();
                        activity.billingClient.b(activity,b3);
                    } catch (Exception e) {

                    }
                }
            });
            // consultButton1 mirrors consultButton: entry 1, type 3.
            activity. consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.purchaseType = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j)skuDetailsList.get(1));
                        c.a.a.a.d b3 = builder.a();
                        activity.billingClient.b(activity,b3);
                    } catch (Exception e) {

                    }
                }
            });
        }






    }
}
