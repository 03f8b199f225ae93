package app.purchase.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Asthma.asthma1;

/** Implements the rating button on the Asthma1 screen. */
public class Asthma1OpenAppLinkListener implements View.OnClickListener {

  public final asthma1 activity;

  /** Creates a listener tied to the active Asthma1 activity. */
  public Asthma1OpenAppLinkListener(asthma1 activity) {
    this.activity = activity;
  }

  /** Handles feedback action on the Asthma1 screen. */
  @Override
  public void onClick(View v) {
    activity.dialog.dismiss();
    activity.finish();
    activity.pressCount = 4;
    // Creating object of SharedPreferences.
    activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    // Creating editor to store values to SharedPreferences.
    SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
    // Adding value to SharedPreferences.
    prefsEditor.putInt("key", activity.pressCount); // value to store
    // Saving values to editor.
    prefsEditor.apply();
    Uri uri = Uri.parse(activity.getString(R.string.applink));
    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
    activity.startActivity(likeIng);
  }
}
