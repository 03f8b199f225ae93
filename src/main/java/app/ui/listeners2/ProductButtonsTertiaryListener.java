/*
 * Sets the click handlers on the buttons of a treatmentofjuvinilelupus activity once
 * ProductQueryListener's query call reports back through method a. Only a zero billingResult.a
 * with a non-null skuDetailsList leads to wiring. Each handler sets activity.pendingAction, builds
 * c.a.a.a.d via the a_2 builder from one list entry, and hands it to billingClient.b with the
 * activity. The entries used are 2 for adsCross1Layout and adsCross2Layout, 3 for the unlock
 * buttons, 0 for order and 1 for consult. The unlock buttons launch only while locked is true.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.treatmentofjuvinilelupus;

import java.util.List;

public class ProductButtonsTertiaryListener implements c.a.a.a.l {

    /**
     * The same activity is given to ProductQueryListener, so both listeners work on one
     * billingClient and one set of views.
     */
    public final treatmentofjuvinilelupus activity;

    public ProductButtonsTertiaryListener(treatmentofjuvinilelupus activity)
    {
        this.activity = activity;
    }

    /**
     * A repeated call swaps in fresh handlers on the same views; only the last set stays.
     */
    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList)
    {
        // Any other result leaves every button as it was. An empty list passes the check and fails
        // later inside get.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Both ads-cross layouts read entry 2 from the final list captured here.
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    try
                    {

                        // pendingAction becomes 2 before the steps that can throw, and stays 2 if
                        // they fail silently.
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // A list with fewer than three entries makes get throw, and the empty
                        // catch hides it.
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });

            // The second ads-cross layout does exactly what adsCross1Layout does.
            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    try
                    {

                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });

            // The locked flag picks the path: true builds a launch from entry 3, false opens
            // AllProfeatures.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    if(activity.locked==true)
                    {
                        try
                        {
                            // 1 is written only when locked is true.
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            // Only IllegalStateException is caught for this block, so an
                            // out-of-range get here propagates out of the handler.
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        }
                        catch (IllegalStateException ex)
                        {
                            // After the trace is printed, a toast asks the user to add an account.
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (activity.locked==false)
                    {
                        // The unlocked path skips billingClient entirely.
                        Intent alProFeIntent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(alProFeIntent);
                    }
                }
            });

            // The second unlock view duplicates the locked check, entry 3 and toast.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    if(activity.locked==true)
                    {
                        try
                        {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        }
                        catch (IllegalStateException ex)
                        {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (activity.locked==false)
                    {
                        Intent alProFeIntent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(alProFeIntent);
                    }
                }
            });

            // Order taps use entry 0 and code 3, and the catch discards every exception.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try
                    {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });

            // Lets the second order view start the same launch as orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try
                    {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });

            // Consult taps use entry 1 with the same code 3 as order, so the code alone cannot
            // tell them apart.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try
                    {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
            // The second consult view repeats the consultButton handler.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try
                    {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }
                    catch (Exception e)
                    {
                    }

                }
            });
        }

    }
}
