package app.purchase.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Asthma.asthma5;

/** Resets feedback preferences on Asthma5 screens. */
public class Asthma5ResetPrefsListener implements View.OnClickListener {

  public final asthma5 activity;

  /** Creates a listener tied to the active Asthma5 activity. */
  public Asthma5ResetPrefsListener(asthma5 activity) {
    this.activity = activity;
  }

  /** Resets feedback counters on Asthma5 screens. */
  @Override
  public void onClick(View v) {
    activity.rateDialog.dismiss();
    activity.finish();

    activity.rateCount = 0;
    activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
    prefsEditor.putInt("key", activity.rateCount); // value to store
    prefsEditor.apply();
  }
}
