/*
 * Turns the product list returned for the Howtoknowwhenyouneestetnusshot activity into click
 * handlers. On a result code of 0 with a non-null list, eight buttons are wired in pairs. Each
 * pair takes one list entry by position, records a pendingAction code, builds a d from that entry
 * and passes it to billingClient.b. HowToOrderStateListener later reads the code to decide which
 * preference to update. The pro pair opens AllProfeatures instead once proLocked is false.
 */
package app.purchase.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Tetanus.Howtoknowwhenyouneestetnusshot;

import java.util.List;

public class HowToPurchaseListListener implements c.a.a.a.l {
    public final Howtoknowwhenyouneestetnusshot activity;

    public HowToPurchaseListListener(Howtoknowwhenyouneestetnusshot activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult,
                           final List<c.a.a.a.j> skuDetailsList) {
        // Process the result.

        if (billingResult.a == 0 && skuDetailsList != null) {
            // adsCross1 and adsCross2 behave alike: pendingAction 2 and list entry 2.
            activity. adsCross1. setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                       // The code is set before the launch so the later purchase result knows
                       // which product it concerns; a click on another button overwrites it.
                       activity. pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Entry 2 needs a list of at least three items; with two, get(2) throws,
                        // the catch below swallows it and the click does nothing, although
                        // pendingAction has already become 2.
                        builder.b((c.a.a.a.j) skuDetailsList.get(2));
                        c.a.a.a.d b2 = builder.a();
                        activity. billingClient.b(activity, b2);
                    } catch (Exception e) {

                    }
                }
            });
            activity. adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j) skuDetailsList.get(2));
                        c.a.a.a.d b2 = builder.a();
                        activity.billingClient.b(activity, b2);
                    } catch (Exception e) {

                    }
                }
            }
            );

            activity. pro. setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While proLocked is true the click buys entry 3 under pendingAction 1; once
                    // it is false it opens AllProfeatures.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b((c.a.a.a.j) skuDetailsList.get(3));
                            c.a.a.a.d b4 = builder.a();

                            activity.billingClient.b(activity, b4);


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
            // pro1 repeats pro's handler line for line: pendingAction 1, entry 3, or
            // AllProfeatures when unlocked.
            activity.  pro1. setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b((c.a.a.a.j) skuDetailsList.get(3));
                            c.a.a.a.d b4 = builder.a();

                            activity.billingClient.b(activity, b4);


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
           // order uses list entry 0 under pendingAction 3; a failure while building or launching
           // is dropped silently.
           activity. order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j) skuDetailsList.get(0));
                        c.a.a.a.d b2 = builder.a();
                        activity. billingClient.b(activity, b2);
                    } catch (Exception e) {

                    }
                }
            });

            // order1 mirrors order: entry 0, code 3.
            activity.  order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j) skuDetailsList.get(0));
                        c.a.a.a.d b2 = builder.a();
                        activity. billingClient.b(activity, b2);
                    } catch (Exception e) {

                    }
                }
            });
            // consult uses entry 1 yet shares pendingAction 3 with the order pair, so
            // HowToOrderStateListener treats both products the same way.
            activity.  consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j) skuDetailsList.get(1));
                        c.a.a.a.d b3 = builder.a();
                        activity.billingClient.b(activity, b3);
                    } catch (Exception e) {

                    }
                }
            });
            // consult1 mirrors consult: entry 1, code 3.
            activity. consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                       activity. pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b((c.a.a.a.j) skuDetailsList.get(1));
                        c.a.a.a.d b3 = builder.a();
                        activity. billingClient.b(activity, b3);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
