package app.purchase.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Asthma.asthma5;

/** Implements the rating button on the Asthma5 screen. */
public class Asthma5OpenAppLinkListener implements View.OnClickListener {

  public final asthma5 activity;

  /** Creates a listener tied to the active Asthma5 activity. */
  public Asthma5OpenAppLinkListener(asthma5 activity) {
    this.activity = activity;
  }

  /** Handles feedback action on the Asthma5 screen. */
  @Override
  public void onClick(View v) {
    activity.rateDialog.dismiss();
    activity.finish();
    activity.rateCount = 4;
    activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
    prefsEditor.putInt("key", activity.rateCount); // value to store
    prefsEditor.apply();
    Uri uri = Uri.parse(activity.getString(R.string.applink));
    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
    activity.startActivity(likeIng);
  }
}
