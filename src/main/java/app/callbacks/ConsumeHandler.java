/*
 * Handles the end of a consume request: it writes the billing result's b text to the log under the
 * "ContentValues" tag and changes no app state.
 */
package app.callbacks;

import android.util.Log;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;

import com.example.barun.babyappalinone.About;

public class ConsumeHandler implements ConsumeResponseListener {

    public ConsumeHandler(About aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
    }
    public final About activity;

}
