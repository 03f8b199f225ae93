/*
 * Closes the dialog and the activity, saves 4 under "key" in "MyPref", and opens the link held in
 * the applink string resource with an ACTION_VIEW intent.
 */
package app.diet.listeners2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Lactose.Activity1;

public class Activity1RateAppClickListener implements View.OnClickListener {
    public final Activity1 activity;

    public Activity1RateAppClickListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
        // Activity1EmailFeedbackClickListener writes the same count, so either dialog choice
        // leaves the same stored value.
        activity.backPressCount = 4;
        activity.appPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.appPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
