/*
 * Click handler that resets the activity's backPressCount to 0 and stores that value under "key"
 * in the private "MyPref" preferences. It then dismisses the rating dialog and finishes the
 * activity.
 */
package app.diet.listeners5;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Diarrhea.When_to_call_doctor;

public class DismissClickListener implements View.OnClickListener {
    public final When_to_call_doctor activity;
    public DismissClickListener(When_to_call_doctor activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.backPressCount=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor=activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.backPressCount);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the finish below does not wait for the disk write.
        prefsEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
