/*
 * Click handler that closes the rate-us dialog and the activity, saves 4 under "key" in the
 * private "MyPref" preferences, then opens the app link string resource with ACTION_VIEW.
 */
package app.clicks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cholera.EightActivity;

public class EightRateAppListener implements View.OnClickListener {
  public final EightActivity activity;

  public EightRateAppListener(EightActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.rateUsDialog.dismiss();
    activity.finish();
    // Same value 4 that the mail-feedback handler writes; only the reset handler stores 0.
    activity.backPressCount = 4;
    activity.prefs = activity.getSharedPreferences("MyPref", 0);
    SharedPreferences.Editor editor = activity.prefs.edit();
    editor.putInt("key", activity.backPressCount);
    editor.apply();
    Uri Url = Uri.parse(activity.getString(R.string.applink));
    Intent intent = new Intent(Intent.ACTION_VIEW, (Url));
    activity.startActivity(intent);
  }
}
