/*
 * Handles the rating dialog's app-link choice: it closes the dialog and the activity, writes 4
 * into activity.i and saves it under "key" in "MyPref", then opens an ACTION_VIEW intent for the
 * URI in the applink string resource.
 */
package app.jaundice.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Jaundice.Activity1;

public class OpenAppLinkListener implements View.OnClickListener {
    public final Activity1 activity;

    public OpenAppLinkListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alert.dismiss();
        activity.finish();
        // This path stores the same 4 as the feedback path, so either choice leaves "key" at 4.
        activity.i = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.i);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
