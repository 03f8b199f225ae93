/*
 * A click handler for the Howtomakeorssolution dialog. It dismisses the dialog, finishes the
 * activity, writes a backPressCount of 4 under "key" in the "MyPref" preferences, and then opens
 * the applink string resource in a viewing app.
 */
package app.purchase.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.DiarrheaDisease.Howtomakeorssolution;

public class HowToAppLinkClickListener implements View.OnClickListener {
    public final Howtomakeorssolution howToActivity;

    public HowToAppLinkClickListener(Howtomakeorssolution howToActivity) {
        this.howToActivity = howToActivity;
    }

    @Override
    public void onClick(View view) {
        howToActivity.dialog.dismiss();
        howToActivity.finish();
        howToActivity.backPressCount=4;
        // Mode 0 is Context.MODE_PRIVATE, and the file name and key match those used by the
        // Activity1 handlers.
        howToActivity.myPrefs= howToActivity.getSharedPreferences("MyPref", 0); // 0 - for private mode
        SharedPreferences.Editor editor =  howToActivity.myPrefs.edit();
        editor.putInt("key", howToActivity.backPressCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        Uri uri = Uri.parse( howToActivity.getString(R.string.applink) );
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        howToActivity.startActivity(intent);
    }
}
