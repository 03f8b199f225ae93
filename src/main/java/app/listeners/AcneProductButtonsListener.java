/*
 * Turns a result and item list for causeandtreatementofbabyacyne into click actions on eight
 * views, two per item. Each click stores a pendingAction code for AcneBillingListener and calls
 * activity.billingClient.b with the item at a fixed list index, so the order of skuDetailsList
 * decides what each view acts on. Cross views use code 2 and index 2, and unlock buttons use code
 * 1 and index 3. Order buttons use index 0 and consult buttons index 1, both with code 3.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.causeandtreatementofbabyacyne;

import java.util.List;

public class AcneProductButtonsListener implements c.a.a.a.l {
    public final causeandtreatementofbabyacyne activity;

    public AcneProductButtonsListener(causeandtreatementofbabyacyne activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // Only a 0 code with a non-null list wires anything; otherwise every view keeps its
        // earlier click behavior.
        if(billingResult.a==0 && skuDetailsList!=null){
            // adsCross1 and adsCross2 get separate but identical listeners.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {//To stop ads
                @Override
                public void onClick(View v) {
                    try {
                        // pendingAction is written before the call, so it stays 2 even when the
                        // call throws. Every exception, an out-of-range get(2) included, is
                        // ignored, and the tap does nothing.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(2));
                        // A fresh builder on each click makes parameters holding only the chosen
                        // item.
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception ignore){}
                }
            });
            // Same code and item as adsCross1.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {//To stop ads
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception ignore){}
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {//To unlock pro features
                @Override
                public void onClick(View v) {
                    // While locked is true, a tap uses the index-3 item. The else-if test is its
                    // exact opposite, so an unlocked user always reaches AllProfeatures.
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            flowParamsBuilder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Same behavior as unlockProButton.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {//To unlock pro features
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            flowParamsBuilder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {//To order diet chart
                @Override
                public void onClick(View v) {
                    try{
                        // Ordering sets code 3, the value the consult buttons also use, so
                        // AcneBillingListener handles it in its "dietitian" branch, and its code-4
                        // branch is not reached from this file.
                        activity.pendingAction=3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,flowParams);
                    }catch (Exception ignore){

                    }
                }
            });
            // Same code and item as orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {//To order diet chart
                @Override
                public void onClick(View v) {
                    try{
                        activity.pendingAction=3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,flowParams);
                    }catch (Exception ignore){

                    }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {//To get consulted by a dietician
                @Override
                public void onClick(View v) {
                    try {
                        // Consulting also sets code 3, but uses the index-1 item.
                        activity.pendingAction=3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,flowParams);
                    }catch (Exception ignore){

                    }
                }
            });
            // Same code and item as consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {//To get consulted by a dietician
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction=3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,flowParams);
                    }catch (Exception ignore){

                    }
                }
            });
        }
    }
}
