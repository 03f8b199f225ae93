/*
 * Callback for ToothExtraction whose b does nothing. When billingResult1.a is 0, a copies four
 * product ids into a new list and sets it as b of a k whose a is "inapp". It passes that k and a
 * new ToothPurchaseButtonsListener to billingClient.d.
 */
package app.ui.listeners4;

import com.example.barun.babyappalinone.Cavity.ToothExtraction;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

import java.util.ArrayList;

public class ToothInAppQueryListener implements c_2
{
    public final ToothExtraction activity;

    public ToothInAppQueryListener(ToothExtraction extraction){activity= extraction;}

    @Override
    public void b() {
    }
    @Override
    public void a(final e billingResult1) {
        if(billingResult1.a == 0) {
            // The id order sets the indices ToothPurchaseButtonsListener reads: "diet.chart" 0,
            // "dietitian.consultation" 1, "stop.ads" 2, "unlock.pro" 3.
            final ArrayList list = AppUtils.arrayListOf("diet.chart","dietitian.consultation","stop.ads", "unlock.pro");
            ArrayList list1 = new ArrayList();
            list1.addAll(list);
            k params = new k();
            params.a = "inapp";
            params.b = list1;
            activity. billingClient.d(params, new ToothPurchaseButtonsListener(activity));
        }
    }
}
