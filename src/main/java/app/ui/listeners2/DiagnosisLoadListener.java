/*
 * Runs when a result comes back and, only if the result's a field is 0, updates the activity's
 * preferences according to activity.Tag. DiagnosisProductListener's click handlers set Tag before
 * calling billingClient.b. Tag 2 or 1 clears the "check" or "lock" flag, but only while pay_chek
 * or pro is set. Tag 3 stores orderNo with a support note, and Tag 4 writes empty strings. Any
 * other Tag value, or a nonzero a, changes nothing.
 */
package app.ui.listeners2;

import android.content.ContentValues;
import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjia;

public class DiagnosisLoadListener   implements c.a.a.a.g {

	public final diagnosisofjia activity;

	public DiagnosisLoadListener(diagnosisofjia activity) {
		this.activity = activity;
	}

	@Override
	public void a(c.a.a.a.e billingResult, String s) {

		// The result's b field is logged on every call, before the 0 check, so results that are
		// not 0 are logged too.
		Log.i(ContentValues.TAG, billingResult.b);
		int response = billingResult.a;
		if (response == 0) {
			if (activity.Tag == 2) {
				if (activity.pay_chek) {
					AppUtils.saveBoolean(activity.pref, "check", false);
				}
			} else if (activity.Tag == 1) {

				if (activity.pro) {
					AppUtils.saveBoolean(activity.proPrefs, "lock", false);
				}
			} else if (activity.Tag == 3) {
				// store the order number and the support note
				AppUtils.putStrings(activity.prefs2.edit(), "dietitian", activity.orderNo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				// orderNo is reassigned from the "dietitian" key, falling back to a single space
				// when that key is absent.
				activity.orderNo=activity.prefs2.getString("dietitian", " ");
				activity.prefs3.getString("info", " ");

			} else if (activity.Tag == 4) {

				AppUtils.putStrings(activity.prefs2, "diet.chart", "", "info1", "");
			    activity.prefs3.getString("diet.chart", "");
			    activity.prefs3.getString("info1","");
			}
		}
	}
}
