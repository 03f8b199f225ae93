/*
 * On click, it closes the Tipstopreventfebrilesezures activity's rateDialog and finishes the
 * activity. It then saves backPressCount as 4 under key in MyPref and opens the R.string.applink
 * URI in whatever app handles ACTION_VIEW for it.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Tipstopreventfebrilesezures;

public class OpenAppLinkFebrileClickListener implements View.OnClickListener {

  public final Tipstopreventfebrilesezures activity;

  public OpenAppLinkFebrileClickListener(Tipstopreventfebrilesezures activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.rateDialog.dismiss();
    activity.finish();

    // The field is set before it is saved, so the activity's backPressCount and the stored value
    // agree.
    activity.backPressCount = 4;
    activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    // apply changes the in-memory value immediately and persists it in the background, without
    // blocking the click.
    activity.myPrefs.edit()
        .putInt("key", activity.backPressCount)
        .apply();

    // The link text comes from string resources, so changing the target needs no code change.
    Uri uri = Uri.parse(activity.getString(R.string.applink));
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    activity.startActivity(intent);
  }
}
