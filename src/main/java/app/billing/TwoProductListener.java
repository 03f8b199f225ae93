/*
 * After a result with a equal to 0 and a non-null list, attaches click listeners to eight
 * TwoActivity views. Each click stores a code in activity.pendingAction, wraps one list entry
 * picked by fixed position in a parameter object, and passes it with the activity to
 * activity.billingClient.b. TwoStatusListener later branches on that pendingAction code. The ad
 * layouts use code 2 with entry 2, the unlock buttons code 1 with entry 3, and the order and
 * consult buttons code 3 with entries 0 and 1.
 */
package app.billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.HandFoodMouth.TwoActivity;

import java.util.List;

public class TwoProductListener implements c.a.a.a.l
{
    public final TwoActivity activity;

    @Override
    public void a(c.a.a.a.e billingresult, final List<c.a.a.a.j> skuDetails1)
    {
        // A non-zero a or a null list sets no listeners, leaving the views with whatever handlers
        // they already had.
        if(billingresult.a == 0 && skuDetails1 != null){
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    {
                        try {
                            // Code 2 here makes TwoStatusListener take its "check" branch when a
                            // later result with a equal to 0 arrives.
                            activity.pendingAction = 2;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            // Entry 2 needs at least three items. A shorter list throws
                            // IndexOutOfBoundsException, which the catch absorbs so the click has
                            // no effect.
                            builder.b(skuDetails1.get(2));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // adsCross2Layout repeats the first ad layout's action.
            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        activity.pendingAction =2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails1.get(2));
                        activity.billingClient.b(activity, builder.a());
                    }
                    catch(Exception exception) { }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same proLocked flag also gates TwoStatusListener's "lock" write. When it
                    // is false, the click opens AllProfeatures instead of using entry 3.
                    if((activity).proLocked)
                    {
                        try
                        {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails1.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        }
                        catch(IllegalStateException exception)
                        {
                            exception.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    if(!(activity).proLocked)
                    {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // unlockProButton1 duplicates unlockProButton so both views act identically.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    if((activity).proLocked)
                    {
                        try
                        {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails1.get(3));
                            activity.billingClient.b(activity, builder.a());
                        }
                        catch(IllegalStateException illegalstateexception)
                        {
                            illegalstateexception.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    if(!(activity).proLocked)
                    {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Both order buttons use entry 0 and both consult buttons use entry 1. All four use
            // code 3, so TwoStatusListener stores the order number the same way for either kind.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails1.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {

                        }
                    }

            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails1.get(0));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {

                    }
                }
            });
            // Apart from reading entry 1, the consult handlers match the order handlers, including
            // the absorbed exceptions.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails1.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {

                    }
                }
            });
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails1.get(1));
                        c.a.a.a.d flowParams = builder.a();
                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ex) {

                    }
                }
            });
        }
    }

    public TwoProductListener(TwoActivity a)
    {
        activity = a;
    }
}
