/*
 * Callback that binds eight buttons on the Important_points activity once its a method gets a
 * result whose a field is 0 and a non-null list. Each handler first stores a pendingAction code
 * (1, 2 or 3) on the activity, which OrderResultHandler reads when a purchase result arrives. It
 * then builds a c.a.a.a.d through the a_2 builder from one list entry chosen by fixed position and
 * passes it with the activity to billingClient.b. The listeners capture this list, so every later
 * click uses the entries delivered here, and the handlers rely on its order and on it holding at
 * least four entries.
 */
package app.diet.listeners5;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Diarrhea.Important_points;

import java.util.List;

public class OrderButtonBinder implements c.a.a.a.l {
    public final Important_points activity;
    public OrderButtonBinder(Important_points activity){this.activity=activity;}
    @Override
    public void a(c.a.a.a.e billingResult,final List<c.a.a.a.j> skuDetailsList) {
        int response = billingResult.a;
        // On a nonzero a field or a null list no listener is set, so the buttons keep whatever
        // handlers they had before.
        if(response==0&&skuDetailsList!=null) {
            // Both ads-cross layouts use entry 2 with code 2. pendingAction is set before get(2)
            // runs, so on a list of fewer than three entries the code stays 2 while the swallowed
            // exception leaves the click with no visible effect.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,billingFlowParams);

                    } catch (Exception e) {

                    }
                }
            });
            // Same handler as adsCrossLayout1; any change must be made to both.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // The pro buttons check proLocked on each click, not at bind time. While it is true,
            // entry 3 is launched with code 1; once it is false, the click opens AllProfeatures
            // instead of billing.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            flowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity,billingFlowParams);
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
            // Same handler as unlockProButton; any change must be made to both.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            flowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity,billingFlowParams);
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
            // The order buttons launch entry 0 with code 3. Any exception is swallowed after
            // pendingAction is already set to 3.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Same handler as orderButton; any change must be made to both.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // The consult buttons launch entry 1 but use the same code 3 as the order buttons.
            // OrderResultHandler therefore cannot tell these two purchases apart and handles both
            // in its code-3 branch.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Same handler as consultButton; any change must be made to both.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b((c.a.a.a.j) skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
