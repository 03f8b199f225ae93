/*
 * Handles the rating dialog's view-app choice. It dismisses the dialog, finishes the activity and
 * stores backPressCount 4 under "key" in MyPref. It then opens the URI from the applink string
 * resource with ACTION_VIEW.
 */
package app.eczema.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Eczema.Baby_eczema;

public class BabyViewAppClickListener implements View.OnClickListener {

    public final Baby_eczema activity;

    public BabyViewAppClickListener(Baby_eczema activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // The lines after finish() still run, because finish() only schedules the activity to
        // close.
        activity.finish();


        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        // If no app handles this view intent, startActivity throws ActivityNotFoundException,
        // which this method does not catch.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);

    }
}
