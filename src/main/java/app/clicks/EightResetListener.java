/*
 * Click handler that stores 0 under "key" in the private "MyPref" preferences, replacing the 4 the
 * rate and mail handlers save, then dismisses the dialog and finishes the activity.
 */
package app.clicks;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cholera.EightActivity;

public class EightResetListener implements View.OnClickListener {
  public final EightActivity activity;

  public EightResetListener(EightActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.backPressCount = 0;
    activity.prefs = activity.getSharedPreferences("MyPref", 0);
    SharedPreferences.Editor editor = activity.prefs.edit();
    editor.putInt("key", activity.backPressCount);
    editor.apply();
    activity.rateUsDialog.dismiss();
    activity.finish();
  }
}
