package app.purchase.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Botulism.types;

public class TypesOrderStatusHandler implements ConsumeResponseListener {

    public final types activity;

    public TypesOrderStatusHandler(types activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.getDebugMessage());

        // update the stored state once the purchase has been consumed
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            if (activity.pendingAction == 2) {
                if (!activity.paymentChecked) {
                    return;
                }
                SharedPreferences.Editor paymentEditor = activity.paymentPrefs.edit();
                paymentEditor.putBoolean("check", false);
                paymentEditor.apply();
            }

            // unlock the pro version
            else if (activity.pendingAction == 1) {
                if (!activity.proLocked) {
                    return;
                }
                activity.proPrefs.edit().putBoolean("lock", false).apply();
            }

            // dietitian consultation
            else if (activity.pendingAction == 3) {
                SharedPreferences.Editor dietitianEditor = activity.dietitianPrefs.edit();
                dietitianEditor.putString("dietitian", activity.dietitianOrder);
                dietitianEditor.putString("info", "you need to email this order number to our support team."+"Please press following Button to send us your order number :-");
                dietitianEditor.apply();
                activity.dietitianOrder = activity.myPrefs.getString("dietitian"," ");
                String info = activity.myPrefs.getString("info"," ");
            }

            // clear the diet chart entries
            else if (activity.pendingAction == 4) {
                SharedPreferences.Editor dietitianEditor = activity.dietitianPrefs.edit();
                dietitianEditor.putString("diet.chart", "");
                dietitianEditor.putString("info1", "");
                dietitianEditor.apply();
                String diet = activity.myPrefs.getString("diet.chart","");
                String info1 = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
