package app.diet.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Vomiting.ElevenActivity;

import java.util.List;

public class ElevenProductsLoadedListener implements c.a.a.a.l {
    public final ElevenActivity activity;

    public ElevenProductsLoadedListener(ElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetails) {
        if (billingResult.a == 0) {
            if (skuDetails != null) {
                activity.cross1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View v)     // User push the buy button and the purchase process begins
                    {
                        try {
                            activity.pendingAction = 2;          // Set pendingAction as buy remove ad
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetails.get(2));             // Set the product detail object to be purchased
                            c.a.a.a.d params = flowParams.a();   // Make the builder as Billing FlowParams
                            activity.billingClient.b(activity, params); // Start the buying flow
                        } catch (Exception e) {
                            // ignored
                        }

                    }
                });
                activity.cross2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View v)     // User push the buy button and the purchase process begins
                    {
                        try {
                            activity.pendingAction = 2;          // Set pendingAction as buy remove ad
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetails.get(2));             // Set the product detail object to be purchased
                            c.a.a.a.d params = flowParams.a();   // Make the builder as Billing FlowParams
                            activity.billingClient.b(activity, params); // Start the buying flow
                        } catch (Exception e) {
                            // ignored
                        }

                    }
                });
                activity.button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View v)     // User push the buy button and the purchase process begins
                    {
                        if (activity.locked) {
                            try {
                                activity.pendingAction = 1;          // Set pendingAction as unlock pro
                                c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                                flowParams.b(skuDetails.get(3));             // Set the product detail object to be purchased
                                c.a.a.a.d params = flowParams.a();   // Make the builder as Billing FlowParams
                                activity.billingClient.b(activity, params); // Start the buying flow
                            } catch (IllegalStateException e) {
                                //on below line printing error.
                                e.printStackTrace();

                                //on below line displaying a toast message for not signing in with google account.
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.locked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                });
                activity.button5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View v)     // User push the buy button and the purchase process begins
                    {
                        if (activity.locked) {
                            try {
                                activity.pendingAction = 1;          // Set pendingAction as unlock pro
                                c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                                flowParams.b(skuDetails.get(3));             // Set the product detail object to be purchased
                                c.a.a.a.d params = flowParams.a();   // Make the builder as Billing FlowParams
                                activity.billingClient.b(activity, params); // Start the buying flow
                            } catch (IllegalStateException e) {
                                //on below line printing error.
                                e.printStackTrace();

                                //on below line displaying a toast message for not signing in with google account.
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.locked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                });
                activity.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View v)     // User push the buy button and the purchase process begins
                    {
                        try {
                            activity.pendingAction = 3;          // Set pendingAction as dietitian order
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetails.get(0));             // Set the product detail object to be purchased
                            c.a.a.a.d params = flowParams.a();   // Make the builder as Billing FlowParams
                            activity.billingClient.b(activity, params); // Start the buying flow
                        } catch (Exception e) {
                            // ignored
                        }

                    }
                });
                activity.button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View v)     // User push the buy button and the purchase process begins
                    {
                        try {
                            activity.pendingAction = 3;          // Set pendingAction as dietitian order
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetails.get(0));             // Set the product detail object to be purchased
                            c.a.a.a.d params = flowParams.a();   // Make the builder as Billing FlowParams
                            activity.billingClient.b(activity, params); // Start the buying flow
                        } catch (Exception e) {
                            // ignored
                        }

                    }
                });


                activity.cButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View v)     // User push the buy button and the purchase process begins
                    {
                        try {
                            activity.pendingAction = 3;          // Set pendingAction as dietitian order
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetails.get(1));             // Set the product detail object to be purchased
                            c.a.a.a.d params = flowParams.a();   // Make the builder as Billing FlowParams
                            activity.billingClient.b(activity, params); // Start the buying flow
                        } catch (Exception e) {
                            // ignored
                        }

                    }
                });

                activity.cButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View v)     // User push the buy button and the purchase process begins
                    {
                        try {
                            activity.pendingAction = 3;          // Set pendingAction as dietitian order
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetails.get(1));             // Set the product detail object to be purchased
                            c.a.a.a.d params = flowParams.a();   // Make the builder as Billing FlowParams
                            activity.billingClient.b(activity, params); // Start the buying flow
                        } catch (Exception e) {
                            // ignored
                        }

                    }
                });

            }
        }

    }

}
