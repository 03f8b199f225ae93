/*
 * Reacts to the end of a consume call for Colicfoodtoavoid. It logs the billing debug message and,
 * on success, updates the preferences for whichever product pendingAction names: it clears the ad
 * "check" flag, clears the pro "lock" flag, saves the dietitian order text, or blanks two
 * sample-user entries. A failed consume changes nothing.
 */
package app.lorsatra.click;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Lorsatra.Colicfoodtoavoid;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public class LorsatraResultListener implements ConsumeResponseListener
{
    public final Colicfoodtoavoid activity;

    public LorsatraResultListener(Colicfoodtoavoid colicfoodtoavoid)
    {
        this.activity = colicfoodtoavoid;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken)
    {
        // Logged under the tag "ContentValues" for every response, successful or not.
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0)
        {
            // pendingAction tells which purchase flow was started last
            if (this.activity.pendingAction == 2)
            {
                // The ad flag is cleared only while paymentChecked is true; the field itself is
                // left unchanged here.
                if (this.activity.paymentChecked)
                {
                    this.activity.paymentPrefs.edit().putBoolean("check", false).commit();
                }
            }
            else if (this.activity.pendingAction == 1)
            {
                if (this.activity.proLocked)
                {
                    // commit() writes "lock" as false synchronously, so a later read of proPrefs
                    // sees the unlocked state.
                    this.activity.proPrefs.edit().putBoolean("lock", false).commit();
                }
            }
            else if (this.activity.pendingAction == 3)
            {
                // Order and consultation purchases both arrive here with code 3: the dietitian
                // field and a fixed instruction text go into dietPrefs.
                SharedPreferences.Editor prefsEditor = this.activity.dietPrefs.edit();
                prefsEditor.putString("dietitian", this.activity.dietitian);
                prefsEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                prefsEditor.apply();
                // apply() has already updated the in-memory map, so this read returns the
                // dietitian value just written rather than the " " default.
                this.activity.dietitian = this.activity.dietPrefs.getString("dietitian", " ");
                this.activity.myPrefs.getString("info", " ");
            }
            else if (this.activity.pendingAction == 4)
            {
                // Code 4 writes empty strings into a separate "sampleuser" preferences file, not
                // into dietPrefs or myPrefs.
                SharedPreferences.Editor prefsEditor1 = this.activity.getSharedPreferences("sampleuser", 0).edit();
                prefsEditor1.putString("diet.chart", "");
                prefsEditor1.putString("info1", "");
                prefsEditor1.apply();
                this.activity.myPrefs.getString("diet.chart", "");
                this.activity.myPrefs.getString("info1", "");
            }
        }
    }

}
