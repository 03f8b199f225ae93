/*
 * Dismisses FiveActivity's rateDialog and finishes the activity. It then stores a backPressCount
 * of 4 under "key" in the private "MyPref" preferences and opens the URI from the applink string
 * resource with ACTION_VIEW.
 */
package app.lorsatra.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Lorsatra.FiveActivity;

public class FiveAppLinkListener implements View.OnClickListener {
    public final FiveActivity activity;

    public FiveAppLinkListener(FiveActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.rateDialog.dismiss();
        this.activity.finish();
        // This is the same entry that FiveResetListener sets to 0 and FiveFeedbackListener also
        // sets to 4.
        this.activity.backPressCount = 4;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = this.activity.myPrefs.edit();
        editor.putInt("key", this.activity.backPressCount);
        editor.apply();
        Uri uri = Uri.parse(this.activity.getString(R.string.applink));

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        this.activity.startActivity(intent);
    }
}
