/*
 * Click handler for a nine activity: closes its dialog and the activity, saves state 4 under "key"
 * in the private "MyPref" preferences, then opens the app link resource with ACTION_VIEW.
 */
package app.clicks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cholera.nine;

public class NineRateAppListener implements View.OnClickListener {
  public final nine activity;

  public NineRateAppListener(nine activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.dialog.dismiss();
    // finish() only schedules teardown, so the view intent below still launches.
    activity.finish();
    activity.state = 4;
    activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
    SharedPreferences.Editor editor = activity.myPrefs.edit();
    editor.putInt("key", activity.state);
    editor.apply();
    Uri Url = Uri.parse(activity.getString(R.string.applink));
    Intent intent = new Intent(Intent.ACTION_VIEW, (Url));
    activity.startActivity(intent);
  }
}
