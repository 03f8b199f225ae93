package app.purchase.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Asthma.asthma1;

/** Resets feedback preferences on Asthma1 screens. */
public class Asthma1ResetPrefsListener implements View.OnClickListener {

  public final asthma1 activity;

  /** Creates a listener tied to the active Asthma1 activity. */
  public Asthma1ResetPrefsListener(asthma1 activity) {
    this.activity = activity;
  }

  /** Resets feedback counters on Asthma1 screens. */
  @Override
  public void onClick(View v) {
    activity.pressCount = 0;
    // Creating object of SharedPreferences.
    activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    // Creating editor to store values to SharedPreferences.
    SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
    // Adding value to SharedPreferences.
    prefsEditor.putInt("key", activity.pressCount); // value to store
    // Saving values to editor.
    prefsEditor.apply();
    activity.dialog.dismiss();
    activity.finish();
  }
}
