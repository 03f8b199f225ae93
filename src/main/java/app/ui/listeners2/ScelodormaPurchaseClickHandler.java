/*
 * Mirrors the causes click handler for the juvenilescelodorma activity. When billingResult.a is 0
 * and the list is non-null, it installs listeners on eight views, each recording pendingAction and
 * then starting activity.billingClient.b for one list entry chosen by position. The pro buttons
 * open AllProfeatures instead when proLocked is false. ScelodormaPurchaseStateListener later reads
 * pendingAction to decide what to save. All state is kept on the activity.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.juvenilescelodorma;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

/**
 * Only the activity reference is stored. The installed listeners read proLocked and billingClient
 * from it at click time, not when this callback runs.
 */
public class ScelodormaPurchaseClickHandler implements l {
    public final juvenilescelodorma activity;

    public ScelodormaPurchaseClickHandler(juvenilescelodorma activity) {

        this.activity = activity;
    }

    @Override
    public void a(e billingResult, List<j> skuDetailsList) {
        // No listeners are installed on a nonzero code or a null list. Entries are picked by
        // position: 0 for order, 1 for consult, 2 for the ad buttons and 3 for the pro buttons. So
        // the list needs at least four entries in that order for every button to work.
        if (billingResult.a == 0 && skuDetailsList != null) {
            activity.ads_cross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // This is set before the flow so the state listener can react. Value 2
                        // clears the check flag in paymentPrefs when activity.check is true.
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        // The list is the one captured from this callback. If it has fewer than
                        // three entries, get(2) throws, the empty catch absorbs it, and the click
                        // has no effect beyond pendingAction.
                        builder.b((j) skuDetailsList.get(2));
                        d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }

            });
            // ads_cross2 duplicates ads_cross1, with the same entry 2 and pendingAction 2.
            activity.ads_cross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        d.a_2 builder = new d.a_2();
                        builder.b((j) skuDetailsList.get(2));
                        d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }

            });
            activity.unlock_pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Locked state starts the flow for entry 3 with pendingAction 1, which the
                    // state listener maps to writing lock=false. Unlocked state opens
                    // AllProfeatures without a flow.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b((j) skuDetailsList.get(3));
                            d flowParams = builder.a();

                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }

                }

            });
            // unlock_pro1 repeats unlock_pro's behavior exactly.
            activity.unlock_pro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            d.a_2 builder = new d.a_2();
                            builder.b((j) skuDetailsList.get(3));
                            d flowParams = builder.a();

                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }

                }

            });
            activity.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // pendingAction 3 makes the state listener save dietitian and an info
                        // message in orderPrefs. The order views use entry 0.
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b((j) skuDetailsList.get(0));

                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }


                }

            });
            activity.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b((j) skuDetailsList.get(0));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }


                }

            });
            activity.consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        // The consult views share pendingAction 3 with the order views, so the
                        // state listener treats both alike. Only the list entry differs: here it
                        // is 1.
                        builder.b((j) skuDetailsList.get(1));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }


                }

            });
            activity.consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        d.a_2 builder = new d.a_2();
                        builder.b((j) skuDetailsList.get(1));
                        d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }


                }


            });

        }
    }





}
