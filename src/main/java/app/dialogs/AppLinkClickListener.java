/*
 * Handles one button in EightActivity's rating dialog. It closes the dialog and the activity,
 * stores 4 under "key" in the private "MyPref" preferences, and opens the applink string resource
 * with an ACTION_VIEW intent.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChildObesity.EightActivity;

public class AppLinkClickListener implements View.OnClickListener {
    private final EightActivity activity;

    public AppLinkClickListener(EightActivity eightActivity) {
        this.activity = eightActivity;
    }

    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        activity.finish();
        // The value 4 is also stored by the feedback listener, while the reset listener stores 0
        // under the same "key".
        activity.usageCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.usageCount);
        editor.apply();
        Uri webpage = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        activity.startActivity(intent);
    }
}
