/*
 * Dismisses the AnorexiaNervosa rate dialog, finishes the activity, saves 4 under "key" in
 * "MyPref", and opens the URI from the applink string resource with a VIEW intent.
 */
package app.dialog.action;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AnorexiaNervosa.AnorexiaNervosa;

public class AppLinkListener implements View.OnClickListener {

    private final AnorexiaNervosa activity;

    public AppLinkListener(AnorexiaNervosa activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // This writes the same value 4 as the feedback mail handler, so either choice on the
        // dialog leaves the stored counter at 4.
        activity.tapCount = 4;
        activity.menuPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor25 = activity.menuPrefs.edit();
        editor25.putInt("key", activity.tapCount);
        editor25.apply();
        // The link comes from R.string.applink, and startActivity is called on the activity that
        // was just finished.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent j = new Intent("android.intent.action.VIEW", uri);
        activity.startActivity(j);
    }
}
