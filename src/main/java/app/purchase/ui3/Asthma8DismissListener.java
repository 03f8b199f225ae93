/*
 * Dismiss handler for the asthma8 rating dialog. It closes the dialog and the activity and writes
 * 0 under "key" in "MyPref" through menuPrefs. The rate and feedback handlers for asthma8 write 4
 * there instead.
 */
package app.purchase.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Asthma.asthma8;

public class Asthma8DismissListener implements View.OnClickListener{

     public final asthma8 activity;

     public Asthma8DismissListener(asthma8 activity) {

          this.activity = activity;
     }

     @Override
     public void onClick(View v) {

          activity.rateDialog.dismiss();
          activity.finish();
          activity.backPressCount = 0;

          // menuPrefs is reassigned on every click, so the field always points at "MyPref" after
          // this runs.
          activity.menuPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
          SharedPreferences.Editor prefsEditor = activity.menuPrefs.edit();
          prefsEditor.putInt("key", activity.backPressCount);
          prefsEditor.apply();
     }
}
