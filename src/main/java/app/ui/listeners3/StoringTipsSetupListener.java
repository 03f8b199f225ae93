/*
 * On result code 0, builds a k with "inapp" and four names and passes it with a new
 * GeneraltipsButtonBinder to activity.billingClient.d; b() does nothing.
 */
package app.ui.listeners3;

import com.example.barun.babyappalinone.Listeriosis.Generaltipsforstoringfoods;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

import java.util.ArrayList;

public class StoringTipsSetupListener implements c_2 {
    public final Generaltipsforstoringfoods activity;

    public StoringTipsSetupListener(Generaltipsforstoringfoods activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {
            // The positions of these names, 0 to 3, are the indices a list consumer would need to
            // pick a specific entry, for example index 2 for "stop.ads".
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart","dietitian.consultation" , "stop.ads", "unlock.pro");
            // The copy gives k.b its own list object, separate from skuList.
            ArrayList<String> skuList1 = new ArrayList<>(skuList);
            k skuDetailsParams = new k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuList1;
            activity.billingClient.d(skuDetailsParams, new GeneraltipsButtonBinder(activity));
        }
    }

    @Override
    public void b() {
    }
}
