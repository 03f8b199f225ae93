/*
 * Dismiss handler for the asthma4 rating dialog. It closes the dialog and the activity and writes
 * 0 under "key" in "MyPref", the same slot that Asthma4RateLinkListener sets to 4. No link or mail
 * is opened.
 */
package app.purchase.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Asthma.asthma4;

public class Asthma4DismissListener implements View.OnClickListener {

     public final asthma4 activity;

     public Asthma4DismissListener(asthma4 activity) {

          this.activity = activity;
     }

     @Override
     public void onClick(View v) {
          activity.rateDialog.dismiss();
          activity.finish();
          // 0 here, where the rate and feedback handlers store 4, is the only difference between
          // this dismiss path and theirs.
          activity.backPressCount = 0;

          activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
          SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
          prefsEditor.putInt("key", activity.backPressCount);
          prefsEditor.apply();


     }
}
