/*
 * Closes rateDialog and the activity, saves visitCount 4 under "key" in "MyPref", and opens the
 * link from the applink string resource with an ACTION_VIEW intent.
 */
package app.diet.listeners2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Lactose.Milk_allergy_lactose_intelorance;

public class MilkRateAppClickListener implements View.OnClickListener {
    public final Milk_allergy_lactose_intelorance activity;

    public MilkRateAppClickListener(Milk_allergy_lactose_intelorance activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.rateDialog.dismiss();
        activity.finish();
        // MilkEmailFeedbackClickListener writes the same count, so both of these dialog choices
        // leave the same stored value; the reset choice writes 0.
        activity.visitCount = 4;
        activity.mainPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.mainPrefs.edit();
        editor.putInt("key", activity.visitCount);
        // apply() queues the disk write, so the link opens without waiting for it.
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
