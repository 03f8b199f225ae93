/*
 * Resets SevenActivity's backPressCount to 0 and saves it under "key" in the private MyPref file.
 * It then dismisses rateDialog and finishes the activity.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cavity.SevenActivity;

public class SevenDismissResetListener implements View.OnClickListener
{
    public final SevenActivity activity;
    public SevenDismissResetListener(SevenActivity sevenActivity){ activity = sevenActivity;}

    public void onClick(View view){ activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // finish need not wait.
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();

    }


}
