/*
 * On click, it saves 0 under key in MyPref for the Causesandsymptomsofmalaria activity, then
 * dismisses its rateUsDialog and finishes it.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import com.example.barun.babyappalinone.Fever.Causesandsymptomsofmalaria;

public class ResetPrefsMalariaClickListener implements View.OnClickListener {

  public final Causesandsymptomsofmalaria activity;

  public ResetPrefsMalariaClickListener(Causesandsymptomsofmalaria activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // OpenAppLinkClickListener stores 4 under this key on the same activity; this button stores 0.
    activity.backPressCount = 0;
    // Use shared preferences
    activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    // The write goes through apply, which persists in the background.
    activity.myPrefs.edit()
        .putInt("key", activity.backPressCount)
        .apply();

    activity.rateUsDialog.dismiss();
    activity.finish();
  }
}
