package app.purchase.ui3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Asthma.asthma1;

/** Implements the email button on the Asthma1 screen. */
public class Asthma1EmailFeedbackListener implements View.OnClickListener {

  public final asthma1 activity;

  /** Creates a listener tied to the active Asthma1 activity. */
  public Asthma1EmailFeedbackListener(asthma1 activity) {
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
    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
    emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
    emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n"
            + "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
    try {
      activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    } catch (ActivityNotFoundException ex) {
      Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
    }
  }
}
