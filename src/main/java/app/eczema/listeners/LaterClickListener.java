/*
 * Click handler that resets the Prevent_eczema press counter to 0, saves it under "key" in the
 * private MyPref preferences, then dismisses rateUsDialog and finishes the activity.
 */
package app.eczema.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Eczema.Prevent_eczema;

public class LaterClickListener implements View.OnClickListener
{
public final Prevent_eczema activity;

    public LaterClickListener(Prevent_eczema activity)
    {
    this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {
        // Stores 0, where RateAppClickListener2 stores 4 under the same key, so the saved count
        // records which of the two was chosen.
        activity.pressCount =0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
