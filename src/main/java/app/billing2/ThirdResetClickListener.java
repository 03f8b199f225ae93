/*
 * Handles the reset choice of the rating dialog: it sets rateStage to 0, stores that under "key"
 * in "MyPref", then dismisses the dialog and finishes the activity.
 */
package app.billing2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.ColdCough.ThirdActivity;

public class ThirdResetClickListener implements View.OnClickListener {
        public final ThirdActivity activity;

        public ThirdResetClickListener(ThirdActivity activity) {
            this.activity = activity;
        }

        @Override
       public void onClick(View v) {


            activity.rateStage=0;
            activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=activity.myPrefs.edit();
            editor.putInt("key",activity.rateStage);
            // apply updates the in-memory preferences immediately and writes to disk
            // asynchronously, so the save may finish after the activity does.
            editor.apply();
            activity.rateDialog.dismiss();
            activity.finish();
        }
}
