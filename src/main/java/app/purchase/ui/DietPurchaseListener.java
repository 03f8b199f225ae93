/*
 * Wires the purchase and upgrade controls of a Howtomakeorssolution screen once a c.a.a.a.l
 * callback delivers result code 0 with a non-null skuDetailsList. Each click handler writes a
 * pendingAction code on the activity (2, 1 or 3), builds a c.a.a.a.d from one list entry and
 * passes it with the activity to mBillingClient.b. DietStateHandler branches on that same
 * pendingAction field, so a code written here must match one of its branches.
 */
package app.purchase.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.DiarrheaDisease.Howtomakeorssolution;

import java.util.List;

/**
 * The activity's views must be non-null when a() runs, since they are dereferenced at once;
 * mBillingClient is read only when a control is clicked.
 */
public class DietPurchaseListener implements c.a.a.a.l {

    public final Howtomakeorssolution activity;


    public DietPurchaseListener(Howtomakeorssolution activity) {
        this.activity = activity;
    }



    /**
     * On any other code, or a null list, nothing is registered and the controls keep their
     * previous listeners. setOnClickListener replaces a view's existing listener, so a later
     * successful callback rebinds every control to the newer list.
     */
    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // response code 0 means OK
        if (billingResult.a == 0
                && skuDetailsList != null)
        {
            // Each handler keeps a reference to skuDetailsList and indexes it only when clicked;
            // both ad layouts use pendingAction 2 with entry 2, the third in the list.
            activity.mLinearLayoutAdsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // The code is written before the calls below, so if they throw it stays at
                        // 2 anyway.
                        activity.pendingAction=2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        // With fewer than three entries get(2) throws IndexOutOfBoundsException,
                        // and the catch below absorbs it like any other exception, so the click
                        // ends silently.
                        flowParamsBuilder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);

                    }catch (Exception e){

                    }

                }
            });

            // Same behavior as the first ad layout; a change to its index or code has to be made
            // in both.
            activity.mLinearLayoutAdsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        activity.pendingAction=2;

                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);

                    }catch (Exception e){

                    }

                }
            });


            // proBoolean true buys with entry 3, the fourth, under pendingAction 1; false opens
            // AllProfeatures and leaves the billing client and pendingAction untouched.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.proBoolean) {
                        try {

                            activity.pendingAction=1;

                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            // Only IllegalStateException is caught, so an
                            // IndexOutOfBoundsException from a list under four entries propagates
                            // out of onClick.
                            flowParamsBuilder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            activity.mBillingClient.b(activity, flowParams);


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }else if(!activity.proBoolean){
                        Intent lineIntent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(lineIntent);
                    }
                }
            });

            // Copy of the unlockProButton handler with the same test, index and code.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.proBoolean) {
                        try {

                            activity.pendingAction=1;

                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            flowParamsBuilder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            activity.mBillingClient.b(activity, flowParams);


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }else if(!activity.proBoolean){
                        Intent lineIntent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(lineIntent);
                    }
                }
            });

            // Order controls use entry 0 and consult controls entry 1, both with pendingAction 3,
            // so DietStateHandler takes the same branch for either purchase.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {


                        activity.pendingAction=3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);


                    }catch (Exception e){

                    }

                }
            });

            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {


                        activity.pendingAction=3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);


                    }catch (Exception e){

                    }

                }
            });

            // Entry 1 needs at least two list entries; with fewer the catch absorbs the index
            // error and pendingAction is still left at 3.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {


                        activity.pendingAction=3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);


                    }catch (Exception e){

                    }

                }
            });

            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {


                        activity.pendingAction=3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.mBillingClient.b(activity, flowParams);


                    }catch (Exception e){

                    }

                }
            });




        }
    }
}
