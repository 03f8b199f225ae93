/*
 * Wires purchase clicks on FirstActivity once the product list arrives. Only when the result's a
 * field is 0 and the list is not null do eight views get new click handlers. A purchase click sets
 * the activity's pendingAction, builds a c.a.a.a.d from one list entry through c.a.a.a.d.a_2, and
 * passes it with the activity to billingClient.b. FirstPurchaseResultListener later reads
 * pendingAction to choose which preference to update, so the code is set before the call. Each
 * view picks its entry by index and relies on the list keeping the order of
 * FirstProductQueryListener's ids: diet chart 0, consultation 1, stop ads 2, unlock pro 3.
 */
package app.lorsatra.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Lorsatra.FirstActivity;

import java.util.List;

// pendingAction codes: 1 = unlock pro, 2 = stop ads, 3 = dietitian order or consultation
public class FirstProductDetailsListener implements c.a.a.a.l {
    /**
     * Shared by every anonymous handler below, which read its views, locked flag and billing
     * client at click time.
     */
    public final FirstActivity activity;

    public FirstProductDetailsListener(FirstActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> list) {

        // With any other value the views keep whatever click listeners they had before.
        if (billingResult.a == 0) {
            // Each handler captures this list and indexes into it on every click, not once here.
            if (list != null) {

                // Both ad-removal views use code 2 and entry 2, "stop.ads".
                this.activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {

                            activity.pendingAction = 2;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            // If the index is past the end of the list, or any other exception
                            // occurs in this block, it is caught below and ignored, and the click
                            // does nothing.
                            builder.b(list.get(2));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (Exception e) {

                        }
                    }
                });
                // Same handler as adsCrossLayout1.
                this.activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {

                            activity.pendingAction = 2;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(2));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (Exception e) {

                        }
                    }
                });

                // While locked is true, the click buys entry 3, "unlock.pro", with code 1. Once
                // locked is false, the click opens AllProfeatures instead and makes no billing
                // call.
                this.activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (activity.locked) {

                            try {

                                activity.pendingAction = 1;
                                c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                builder.b(list.get(3));
                                c.a.a.a.d flowParams = builder.a();
                                activity.billingClient.b(activity, flowParams);

                            } catch (IllegalStateException e) {

                                // Only IllegalStateException is handled here: its trace is printed
                                // and a toast asks the user to add a Google account.
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }

                        } else if (!activity.locked) {

                            Intent pro = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(pro);

                        }
                    }
                });

                // Same handler as unlockProButton, including the locked check.
                this.activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (activity.locked) {

                            try {

                                activity.pendingAction = 1;
                                c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                builder.b(list.get(3));
                                c.a.a.a.d flowParams = builder.a();
                                activity.billingClient.b(activity, flowParams);

                            } catch (IllegalStateException e) {

                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }

                        } else if (!activity.locked) {

                            Intent pro = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(pro);

                        }
                    }
                });

                // Order views use code 3 with entry 0, "diet.chart".
                this.activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {

                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(0));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (Exception e) {

                        }

                    }
                });

                // Same handler as orderButton.
                this.activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {

                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(0));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (Exception e) {

                        }

                    }
                });
                // Consultation views use entry 1, "dietitian.consultation", but share code 3 with
                // the order views, so the purchase result listener takes the same branch for both.
                this.activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {

                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(1));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (Exception e) {

                        }
                    }
                });
                // Same handler as consultButton; exceptions are ignored the same way.
                this.activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {

                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(1));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);

                        } catch (Exception e) {

                        }
                    }
                });
            }
        }
    }
}
