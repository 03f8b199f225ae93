/*
 * For juvenilescelodorma, and only when the result's a field is 0, requests four product ids of
 * type "inapp" through billingClient.d. The reply is routed to a ScelodormaPurchaseClickHandler
 * for the same activity. b() is empty and a nonzero result does nothing.
 */
package app.ui.listeners2;

import app.util.AppUtils;

import com.example.barun.babyappalinone.JuvenileArthritis.juvenilescelodorma;

import java.util.ArrayList;

public class ScelodormaBillingListener  implements c.a.a.a.c_2 {

	public final juvenilescelodorma activity;

	public ScelodormaBillingListener(juvenilescelodorma activity) {
		this.activity = activity;
	}

	@Override
	public void b() {

	}

	@Override
	public void a(c.a.a.a.e responseCode) {
		if (responseCode.a == 0) {
			ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
			// A new list is built from skuList, so params.b holds its own copy.
			ArrayList<String> skuList1 = new ArrayList<>(skuList);
			c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
			params.b = skuList1;
			activity.billingClient.d(params,new ScelodormaPurchaseClickHandler(activity));
		}
	}
}
