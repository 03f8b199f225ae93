/*
 * Takes the product details list for SixActivity and, when the result code a is 0 and the list is
 * non-null, wires eight views to purchases. Each handler sets activity.pendingAction, takes one
 * entry from the list by position and builds a c.a.a.a.d object from it with the c.a.a.a.d.a_2
 * builder. It then passes that object with the activity to billingClient.b. Position 0 goes with
 * btn and btn4, 1 with btn1 and btn5, 2 with the two adsCross layouts and 3 with btn3 and btn7.
 * SixStateCallback reads pendingAction to decide which preference to change.
 */
package app.billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.HandFoodMouth.SixActivity;

import java.util.List;

public class SixButtonsListener implements c.a.a.a.l {
    public final SixActivity activity;

    public SixButtonsListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> list) {
        // With any other code, or a null list, the views keep the listeners they already had.
        if (billingResult.a == 0 && list != null) {
            // A final local lets the anonymous handlers capture the list.
            final List<c.a.a.a.j> skuDetailsList = list;
            // Both adsCross layouts use position 2 and pendingAction 2, which SixStateCallback
            // checks against dietlock.
            activity.adsCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every exception is swallowed, including an index error when fewer than three
                    // entries came back, so the tap then has no visible effect.
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        // pendingAction is assigned before this call, so the state callback sees
                        // the value for this click.
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });

            // Same handler as adsCrossLayout, for the second layout.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            activity.btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A locked state starts the position-3 purchase with pendingAction 1. An
                    // unlocked state opens AllProfeatures.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException ise) {
                            ise.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    }
                }
            });

            // btn7 repeats btn3's behaviour exactly.
            activity.btn7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (IllegalStateException ise) {
                            ise.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // btn and btn4 buy position 0, while btn1 and btn5 buy position 1. All four set
            // pendingAction 3, so SixStateCallback handles them alike and writes the order text to
            // dietPrefs.
            activity.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            // Same as btn: position 0 with action 3.
            activity.btn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
            activity.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });

            // Same as btn1: position 1 with action 3.
            activity.btn5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {
                    }
                }
            });
        }
    }
}
