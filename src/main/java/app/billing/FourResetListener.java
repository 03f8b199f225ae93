/*
 * Handles the reset choice of FourActivity's rating dialog. It sets launchCount to 0, saves that
 * under "key" in "MyPref", then closes the dialog and finishes the activity. The rate and feedback
 * listeners store 4 under the same key instead.
 */
package app.billing;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.HandFoodMouth.FourActivity;

public class FourResetListener implements View.OnClickListener
{
    public final FourActivity activity;

    public FourResetListener(FourActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View view)
    {
        activity.launchCount =0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.launchCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
