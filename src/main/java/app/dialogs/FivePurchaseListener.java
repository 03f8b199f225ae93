/*
 * Once method a gets a response whose field a is 0 and a non-null list, click handlers go onto
 * eight FiveActivity views. Each handler launches a flow through activity.billingClient for one
 * list entry picked by a fixed index. Before launching, each handler writes a code into
 * activity._pendingAction, the value FiveResultHandler branches on: 2 for ll1 and ll12, 1 for the
 * two unlock buttons, and 3 for the consult and cpromo buttons. The unlock buttons launch only
 * while activity.paid is true and otherwise open AllProfeatures.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChildObesity.FiveActivity;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

public class FivePurchaseListener implements l {
    public final FiveActivity activity;
    public FivePurchaseListener(FiveActivity activity) {
        this.activity = activity;
    }

    /**
     * If either check below fails, no listener is replaced, so the eight views keep whatever click
     * handling they had before this call.
     */
    @Override
    public void a(e responseCode, final List<j> skuDetailsList) {
        if (responseCode.a == 0) {
            if (skuDetailsList != null) {
                // skuDetailsList is declared final so the anonymous handlers can capture it; every
                // later click reads entries from this same list.
                activity.ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Anything thrown while building or launching, including an index beyond
                        // the list's end, is caught and dropped. The click then has no visible
                        // effect, while _pendingAction may already hold 2.
                        try {
                            activity._pendingAction = 2;
                            // The nested builder takes entry 2 through b, its a returns the d
                            // object, and billingClient.b is called with the activity and that
                            // object.
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(2));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (Exception e) {}
                    }
                });
                // ll12 repeats ll1's handler exactly: entry 2, code 2, with all exceptions
                // swallowed.
                activity.ll12.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        try {
                            activity._pendingAction = 2;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(2));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        } catch (Exception e) {}
                    }
                });
                // Entry 3 with code 1; the paid test decides between the billing launch and the
                // AllProfeatures screen.
                activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity.paid) {
                            try {
                                activity._pendingAction = 1;
                                d.a_2 billingFlowParamsBuilder = new d.a_2();
                                billingFlowParamsBuilder.b(skuDetailsList.get(3));
                                d billingFlowParams = billingFlowParamsBuilder.a();
                                activity.billingClient.b(activity, billingFlowParams);
                            } catch (java.lang.IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(!activity.paid){
                            Intent proIntent = new Intent(activity,AllProfeatures.class);
                            activity.startActivity(proIntent);}
                    }
                });
                // Copy of unlockProButton's handler, with the same paid gate, entry 3 and code 1.
                activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity.paid) {
                            try {
                                activity._pendingAction = 1;
                                d.a_2 billingFlowParamsBuilder = new d.a_2();
                                billingFlowParamsBuilder.b(skuDetailsList.get(3));
                                d billingFlowParams = billingFlowParamsBuilder.a();
                                activity.billingClient.b(activity, billingFlowParams);
                            } catch (java.lang.IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(!activity.paid){
                            Intent proIntent = new Intent(activity,AllProfeatures.class);
                            activity.startActivity(proIntent);}
                    }
                });
                // consultButton and consultButton1 launch entry 0, and cpromoButton and
                // cpromoButton1 launch entry 1. All four write code 3, so FiveResultHandler
                // handles their results the same way.
                activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity._pendingAction = 3;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            // Using entry 0 here, against entry 1 for the cpromo buttons, is the
                            // only difference between the two pairs.
                            billingFlowParamsBuilder.b(skuDetailsList.get(0));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);

                        } catch (Exception e) {
                        }

                    }
                });
                // Same as consultButton: entry 0, code 3.
                activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity._pendingAction = 3;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(0));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);

                        } catch (Exception e) {
                        }

                    }
                });
                // Code 3 like the consult buttons, but entry 1.
                activity.cpromoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity._pendingAction = 3;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(1));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);

                        } catch (Exception e) {
                        }
                    }
                });
                // Mirror of cpromoButton's handler.
                activity.cpromoButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity._pendingAction = 3;
                            d.a_2 billingFlowParamsBuilder = new d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(1));
                            d billingFlowParams = billingFlowParamsBuilder.a();
                            activity.billingClient.b(activity, billingFlowParams);

                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }
}
