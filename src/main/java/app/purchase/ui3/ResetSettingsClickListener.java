/*
 * Closes asthma2's rate-us dialog and the activity on a click, then stores 0 under "key" in
 * "MyPref". This resets the same slot that RateAppClickListener and FeedbackMailClickListener set
 * to 4, with apply() writing it in the background.
 */
package app.purchase.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Asthma.asthma2;

public class ResetSettingsClickListener implements View.OnClickListener {
   public final asthma2 activity;

   public ResetSettingsClickListener(asthma2 activity){
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.rateUsDialog.dismiss();
      activity.finish();
      activity.rateClickCount = 0;
      activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = activity.myPrefs.edit();
      editor.putInt("key", activity.rateClickCount);
      editor.apply();
   }
}
