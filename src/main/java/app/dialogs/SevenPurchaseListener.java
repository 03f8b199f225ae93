/*
 * After method a gets a response with field a equal to 0 and a non-null list, eight SevenActivity
 * views receive click handlers. Each handler launches one list entry, picked by a fixed index,
 * through activity.mBillingClient. Each first stores a code in activity.userAction, which
 * SevenResultHandler branches on: 2 for the adsCrossLayout views, 1 for the unlock buttons, and 3
 * for the order and consult buttons. The unlock buttons launch only when activity.check is true
 * and otherwise start AllProfeatures.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChildObesity.SevenActivity;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class SevenPurchaseListener implements l {
    public final SevenActivity activity;
    public SevenPurchaseListener(SevenActivity activity) {
        this.activity = activity;
    }

    /**
     * When the code is not 0 or the list is null, nothing is assigned and the views keep their
     * earlier click handling.
     */
    @Override
    public void a(e responseCode, final List<j> skuDetailsList) {
        if (responseCode.a == 0) {
            if (skuDetailsList != null) {
                // Entry 2 with code 2; the final list parameter is what this and every other
                // handler captures.
                activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Every exception thrown here is swallowed, an out-of-range index
                        // included, and by then userAction may already hold 2.
                        try {
                            activity.userAction = 2;
                            // Builder b takes the entry, a yields the d object, and
                            // mBillingClient.b is called with the activity and that object.
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(2));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);
                        } catch (Exception e) {}
                    }
                });
                // Identical to adsCrossLayout1's handler.
                activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        try {
                            activity.userAction = 2;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(2));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);
                        } catch (Exception e) {}
                    }
                });
                // Gated on check: true launches entry 3 with code 1, and false opens
                // AllProfeatures with no billing call.
                activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity.check) {
                            try {

                                // userAction is set before the launch, so the code is already in
                                // place for SevenResultHandler, which also rechecks check before
                                // clearing "lock".
                                activity.userAction = 1;
                                d.a_2 billingFlowParamsBuilder = new d.a_2();
                                billingFlowParamsBuilder.b(skuDetailsList.get(3));
                                d billingFlowParams = billingFlowParamsBuilder.a();
                                activity.mBillingClient.b(activity, billingFlowParams);
                            } catch (java.lang.IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(!activity.check){
                            Intent proIntent = new Intent(activity,AllProfeatures.class);
                            activity.startActivity(proIntent);}
                    }
                });
                // Same gate, entry and code as unlockProButton.
                activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity.check) {
                            try {
                                activity.userAction = 1;
                                d.a_2 billingFlowParamsBuilder = new d.a_2();
                                billingFlowParamsBuilder.b(skuDetailsList.get(3));
                                d billingFlowParams = billingFlowParamsBuilder.a();
                                activity.mBillingClient.b(activity, billingFlowParams);
                            } catch (java.lang.IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(!activity.check){
                            Intent proIntent = new Intent(activity,AllProfeatures.class);
                            activity.startActivity(proIntent);}
                    }
                });
                // orderButton and orderButton1 use entry 0, and consultButton and consultButton1
                // use entry 1, whereas in FivePurchaseListener consultButton takes entry 0. All
                // four write code 3.
                activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {


                            // Code 3 is shared with the consult buttons, so SevenResultHandler
                            // cannot tell an order result from a consult result.
                            activity.userAction = 3;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            // Entry 0 is passed to the builder here, so the order buttons launch
                            // the flow for the first entry of the returned list.
                            billingFlowParamsBuilder.b(skuDetailsList.get(0));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);

                        } catch (Exception e) {
                        }

                    }
                });
                // Mirror of orderButton: entry 0, code 3.
                activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {


                            activity.userAction = 3;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(0));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);

                        } catch (Exception e) {
                        }

                    }
                });
                // Entry 1 with code 3.
                activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {


                            activity.userAction = 3;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(1));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);

                        } catch (Exception e) {
                        }

                    }
                });
                // Mirror of consultButton.
                activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {


                            activity.userAction = 3;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(1));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.mBillingClient.b(activity, billingFlowParams);

                        } catch (Exception e) {
                        }

                    }
                });
            }
        }
    }
}
