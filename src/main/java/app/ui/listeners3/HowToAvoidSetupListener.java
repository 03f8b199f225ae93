/*
 * On result code 0, fills a k with "inapp" and four names and hands it, together with a new
 * AvoidProductQueryListener, to activity.billingClient.d; b() is left empty.
 */
package app.ui.listeners3;

import com.example.barun.babyappalinone.Listeriosis.howtoavoid;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

import java.util.ArrayList;

public class HowToAvoidSetupListener implements c_2 {
    public final howtoavoid activity;

    public HowToAvoidSetupListener(howtoavoid activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {
            {
                // This order fixes the indices AvoidProductQueryListener uses: 0 is diet.chart, 1
                // is dietitian.consultation, 2 is stop.ads and 3 is unlock.pro.
                ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
                // The copy gives k.b a separate list object from skuList.
                ArrayList<String> skuList1 = new ArrayList<>(skuList);
                k skuDetailsParams = new k();
                skuDetailsParams.a = "inapp";
                skuDetailsParams.b = skuList1;
                activity.billingClient.d(skuDetailsParams, new AvoidProductQueryListener(activity));
            }
        }
    }

    @Override
    public void b() {}
}
