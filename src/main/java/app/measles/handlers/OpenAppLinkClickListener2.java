/*
 * Rating-dialog handler on the symptoms screen that dismisses the dialog, finishes the screen,
 * stores backPressCount 4 under "key" in "MyPref", and opens the applink resource in a viewer app.
 * It mirrors ComplicationOpenAppClickListener for a different activity.
 */
package app.measles.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Measels.symptomsofmeasels;

public class OpenAppLinkClickListener2 implements View.OnClickListener {
    public final symptomsofmeasels symptomsActivity;

    public OpenAppLinkClickListener2(symptomsofmeasels symptomsActivity) {
        this.symptomsActivity = symptomsActivity;
    }

    @Override
    public void onClick(View view) {
        symptomsActivity.rateDialog.dismiss();
        // finish() does not end this method, so the store link below is still launched.
        symptomsActivity.finish();
        symptomsActivity.backPressCount = 4;
        symptomsActivity.myPrefs = symptomsActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = symptomsActivity.myPrefs.edit();
        editor.putInt("key", symptomsActivity.backPressCount);
        // apply() makes the 4 visible at once to later reads of "MyPref", while the disk write
        // happens in the background.
        editor.apply();
        Uri uri = Uri.parse(symptomsActivity.getString(R.string.applink));
        Intent gotoPlayStore=new Intent(Intent.ACTION_VIEW,uri);
        symptomsActivity.startActivity(gotoPlayStore);

    }
}
