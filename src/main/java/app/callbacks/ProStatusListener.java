/*
 * After a consume result with field a equal to 0, unlocks AllProfeatures if it is still locked,
 * both in its preferences and in memory.
 */
package app.callbacks;

import android.util.Log;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;
import app.util.AppUtils;

import com.example.barun.babyappalinone.AllProfeatures;

public class ProStatusListener implements ConsumeResponseListener {

    public ProStatusListener(AllProfeatures allProfeaturesActivity) {
        this.activity = allProfeaturesActivity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Clearing the lock key and the locked field together means the next list tap opens
            // Pro_list; a repeat success after unlocking writes nothing.
            if (activity.locked) {
                AppUtils.saveBoolean(activity.sharedPreferences, "lock", false);
                activity.locked = false;
            }
        }
    }
    public final AllProfeatures activity;

}
