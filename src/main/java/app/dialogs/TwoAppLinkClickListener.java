/*
 * Handles the link button in TwoActivity's rating dialog. It closes the dialog and the activity,
 * stores backPressCount 4 under "key" in the private "MyPref" preferences, and opens the applink
 * string resource with an ACTION_VIEW intent.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChildObesity.TwoActivity;

public class TwoAppLinkClickListener implements View.OnClickListener {
    private final TwoActivity activity;

    public TwoAppLinkClickListener(TwoActivity twoActivity) {
        this.activity = twoActivity;
    }

    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The value 4 matches what the other link and feedback listeners store, while
        // TwoResetModeClickListener stores 0 under the same key.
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
