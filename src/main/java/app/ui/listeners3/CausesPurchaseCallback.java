/*
 * Handles a billing result for the causes screen. When the result's field a is 0, it writes stored
 * values chosen by the activity's pendingAction. CausesSkuListener's click handlers set that code
 * before calling billingClient.b: 2 for the ad-cross layouts, 1 for the unlock-pro buttons and 3
 * for the order and consult buttons. Any other result code leaves every stored value untouched.
 */
package app.ui.listeners3;

import android.util.Log;

import com.example.barun.babyappalinone.Listeriosis.causes;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class CausesPurchaseCallback implements g 
{
	public final causes causesActivity;
	@Override
	public void a(e billingResult, String purchaseToken)
	{
		// The result's field b is logged before the code is checked, so failed results are logged
		// as well.
		Log.i("ContentValues", billingResult.b);
		if (billingResult.a == 0)
		{
			if (causesActivity.pendingAction == 2)
			{
				if (causesActivity.paymentChecked)
				{
					// Only the stored "check" flag is written; causesActivity.paymentChecked
					// itself keeps its value in this method.
					AppUtils.saveBoolean(causesActivity.paymentPrefs, "check", false);
				}
			}
			else if (causesActivity.pendingAction == 1)
			{
				if (causesActivity.proLocked)
				{
					AppUtils.saveBoolean(causesActivity.proPrefs, "lock", false);
				}
			}
			else if (causesActivity.pendingAction == 3)
			{
				AppUtils.putStrings(causesActivity.orderPrefs.edit(), "dietitian", causesActivity.dietitianValue, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				// Reads back the "dietitian" entry just handed to putStrings, using a single space
				// as the default if the key is absent.
				causesActivity.dietitianValue = causesActivity.orderPrefs.getString("dietitian", " ");
				String b = causesActivity.myPrefs.getString("info", " ");
			}
			else if (causesActivity.pendingAction == 4)
			{
				AppUtils.putStrings(causesActivity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

				String a = causesActivity.myPrefs.getString("diet.chart", "");

				String b = causesActivity.myPrefs.getString("info1", "");
			}  
	 	}
	}

	public CausesPurchaseCallback(causes causesActivity)
	{  
		super();
		this.causesActivity = causesActivity;
	}
}
