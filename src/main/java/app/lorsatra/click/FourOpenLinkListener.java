/*
 * Handles the rating dialog's positive choice. It closes the dialog, finishes FourActivity and
 * records rate stage 4 under "key" in "MyPref", the same value the feedback-email path writes. It
 * then opens the URI from R.string.applink with ACTION_VIEW.
 */
package app.lorsatra.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Lorsatra.FourActivity;

public class FourOpenLinkListener implements View.OnClickListener {
    public final FourActivity activity;

    public FourOpenLinkListener(FourActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.rateStage = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateStage);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent in = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(in);
    }
}
