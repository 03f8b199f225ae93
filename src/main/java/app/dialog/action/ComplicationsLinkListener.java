/*
 * Handles a tap in the Complications rating dialog. It closes the dialog, finishes the activity
 * and saves promptCount 4 under "key" in "MyPref". It then opens the R.string.applink URI with
 * ACTION_VIEW.
 */
package app.dialog.action;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AnorexiaNervosa.Complications;

public class ComplicationsLinkListener implements View.OnClickListener{
    public final Complications activity;

    public ComplicationsLinkListener(Complications activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The value 4 matches what the email listeners store; ComplicationsResetListener writes 0
        // to the same key.
        activity.promptCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();

        editor.putInt("key", activity.promptCount);
        editor.apply();

        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(i);
    }
}
