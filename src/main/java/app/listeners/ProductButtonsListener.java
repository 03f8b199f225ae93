/*
 * Once a c.a.a.a.l callback reports a result whose a field is 0 and a non-null list, attaches
 * click handlers to eight views of the babyacnye activity. Each handler stores a code in
 * activity.selectedOption, builds a c.a.a.a.d from one list entry, and passes it with the activity
 * to billingClient.b. PurchaseResultListener later reads that code to pick which preferences to
 * change. Both cross-ads layouts use entry 2 with code 2, and both unlock-pro buttons use entry 3
 * with code 1. Both order buttons use entry 0 and both consult buttons use entry 1, the last two
 * with code 3.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.babyacnye;

import java.util.List;

public class ProductButtonsListener implements c.a.a.a.l {
    public final babyacnye activity;

    public ProductButtonsListener(babyacnye activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // If a is nonzero or the list is null, no handler is set and the views keep their earlier
        // listeners; each handler captures this skuDetailsList.
        if(billingResult.a==0 && skuDetailsList!=null){
            activity.crossAdsLayout1.setOnClickListener(new View.OnClickListener() {//To stop ads
                @Override
                public void onClick(View v) {
                    try {
                        // Stored before billingClient.b, so PurchaseResultListener finds it
                        // whenever it runs.
                        activity.selectedOption = 2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        // get(2) throws when the list has fewer than three entries; the catch
                        // below swallows that and any other exception, so the click then does
                        // nothing.
                        flowParamsBuilder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity, flowParams);
                    }catch (Exception ignore){}
                }
            });
            // Same handler as crossAdsLayout1, on the second layout.
            activity.crossAdsLayout2.setOnClickListener(new View.OnClickListener() {//To stop ads
                @Override
                public void onClick(View v) {
                    try {
                        activity.selectedOption = 2;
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
                    // True starts the flow for entry 3 with code 1; false opens AllProfeatures
                    // instead, so the else-if test is always true when reached.
                    if (activity.proUnlocked) {
                        try {
                            activity.selectedOption = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            flowParamsBuilder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proUnlocked){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Copy of unlockProButton's handler, for the second button.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {//To unlock pro features
                @Override
                public void onClick(View v) {
                    if (activity.proUnlocked) {
                        try {
                            activity.selectedOption = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            flowParamsBuilder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proUnlocked){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {//To order diet chart
                @Override
                public void onClick(View v) {
                    try{
                        // Code 3 sends PurchaseResultListener to its dietitian branch.
                        activity.selectedOption=3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        // Entry 0 is the order item; an exception in this block is dropped
                        // silently.
                        flowParamsBuilder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,flowParams);
                    }catch (Exception ignore){

                    }
                }
            });
            // Second order button, identical to orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {//To order diet chart
                @Override
                public void onClick(View v) {
                    try{
                        activity.selectedOption=3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,flowParams);
                    }catch (Exception ignore){

                    }
                }
            });
            // Shares code 3 with the order buttons, so PurchaseResultListener handles both alike;
            // only the list entry differs.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {//To get consulted by a dietician
                @Override
                public void onClick(View v) {
                    try {
                        activity.selectedOption=3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        // Entry 1; a list with fewer than two entries makes get throw, and the
                        // click is ignored.
                        flowParamsBuilder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        activity.billingClient.b(activity,flowParams);
                    }catch (Exception ignore){

                    }
                }
            });
            // Second consult button, identical to consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {//To get consulted by a dietician
                @Override
                public void onClick(View v) {
                    try {
                        activity.selectedOption=3;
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
