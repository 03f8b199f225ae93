/*
 * Resets FiveActivity's launchCount to 0 and stores that 0 under "key" in the private MyPref file.
 * It then dismisses alert12 and finishes the activity.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cavity.FiveActivity;

public class FiveDismissResetListener implements View.OnClickListener
{
    public final FiveActivity activity;

    public FiveDismissResetListener(FiveActivity fiveActivity){activity=fiveActivity;}

    public void onClick(View view){activity.launchCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.launchCount);
        // apply writes to disk in the background, so finishing right after it does not wait on the
        // write.
        editor.apply();
        activity.alert12.dismiss();
        activity.finish();

    }
}
