/*
 * Handles the OK tap of rateUsDialog on the Tipstomanagecalorieintake screen. It closes the dialog
 * and the screen, saves 4 under "key" in "MyPref", then opens the link from the applink string
 * resource.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChildObesity.Tipstomanagecalorieintake;

public class TipsDialogOkListener implements View.OnClickListener {
    private final Tipstomanagecalorieintake activity;

    public TipsDialogOkListener(Tipstomanagecalorieintake activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        // finish() does not end this method, so the count is still stored and the link still opens
        // afterwards.
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        Uri webpage = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        activity.startActivity(intent);
    }
}
