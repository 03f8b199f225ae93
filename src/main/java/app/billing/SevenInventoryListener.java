/*
 * Runs when its callback's result has a equal to 0. It builds a parameter object with "inapp" and
 * four product id strings in a fixed order, then passes it with a new SevenProductListener to
 * activity.billingClient.d. The b callback is empty, and a non-zero a does nothing.
 */
package app.billing;

import app.util.AppUtils;
import com.example.barun.babyappalinone.HandFoodMouth.SevenActivity;

import java.util.ArrayList;
import java.util.List;

public class SevenInventoryListener implements c.a.a.a.c_2
{
    public final SevenActivity activity;

    @Override
    public void b() {

    }

    public SevenInventoryListener(SevenActivity a)
    {
        activity = a;
    }

    @Override
    public void a(c.a.a.a.e br)
    {
        if (br.a == 0)
        {
            final List<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new SevenProductListener(activity));
        }
    }
}
