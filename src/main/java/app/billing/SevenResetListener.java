/*
 * Handles the reset choice of SevenActivity's alertDialog2. It sets backPressCount to 0, stores it
 * under "key" in "MyPref", then dismisses the dialog and finishes the activity. The rate and
 * feedback listeners write 4 to that key instead.
 */
package app.billing;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.HandFoodMouth.SevenActivity;

public class SevenResetListener implements View.OnClickListener
{
    public final SevenActivity activity;

    public SevenResetListener(SevenActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View view)
    {
        activity.backPressCount =0;
        activity.prf = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.prf.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.alertDialog2.dismiss();
        activity.finish();
    }
}
