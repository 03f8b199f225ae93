/*
 * On click, it saves 0 under key in MyPref for the Whatisfebrilesezures activity, then dismisses
 * its rateUsDialog and finishes the activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Whatisfebrilesezures;

public class ResetPrefsClickListener implements View.OnClickListener {

  public final Whatisfebrilesezures activity;

  public ResetPrefsClickListener(Whatisfebrilesezures activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {

    // SendFeedbackFebrileEmailListener writes 4 to the same key on this activity instead.
    activity.backPressCount = 0;
    activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    // apply updates memory at once and disk later, so the value holds after finish.
    activity.myPrefs.edit()
        .putInt("key", activity.backPressCount)
        .apply();

    activity.rateUsDialog.dismiss();
    activity.finish();
  }
}
