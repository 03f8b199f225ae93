/*
 * Closes asthma6's rating dialog and the activity on a click, then writes 0 under "key" in
 * "MyPref". This resets the same slot that AppLinkClickListener and FeedbackEmailClickListener set
 * to 4, using apply(), which writes to disk in the background.
 */
package app.purchase.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Asthma.asthma6;

public class ResetPrefsClickListener2 implements View.OnClickListener {
   public final asthma6 activity;

   public ResetPrefsClickListener2(asthma6 activity){
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.rateDialog.dismiss();
      activity.finish();
      activity.pageStep = 0;
      activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = activity.myPrefs.edit();
      editor.putInt("key", activity.pageStep);
      editor.apply();
   }
}
