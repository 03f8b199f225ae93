/*
 * A click handler for Activity1's dialog. It dismisses the dialog, finishes the activity, stores a
 * backPressCount of 4 under "key" in the "MyPref" preferences, and then opens the applink string
 * resource in a viewing app.
 */
package app.purchase.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.DiarrheaDisease.Activity1;

public class AppLinkClickListener implements View.OnClickListener {
    public final Activity1 activity;

    public AppLinkClickListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
            activity.dialog.dismiss();
            activity.finish();
            activity.backPressCount=4;
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            activity.menuPrefs= activity.getSharedPreferences("MyPref", 0); // 0 - for private mode
        SharedPreferences.Editor editor =  activity.menuPrefs.edit();
        editor.putInt("key", activity.backPressCount);
            editor.apply();
        // The link comes from resources, so changing the target needs no code change.
        Uri uri = Uri.parse( activity.getString(R.string.applink) );
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
