/*
 * Click handler that writes 0 under "key" in the private "MyPref" preferences, the counterpart of
 * the 4 stored by NineRateAppListener, then dismisses the dialog and finishes the activity.
 */
package app.clicks;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cholera.nine;

public class NineResetListener implements View.OnClickListener {
  public final nine activity;

  public NineResetListener(nine activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.state = 0;
    activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
    SharedPreferences.Editor editor = activity.myPrefs.edit();
    editor.putInt("key", activity.state);
    editor.apply();
    activity.dialog.dismiss();
    activity.finish();
  }
}
