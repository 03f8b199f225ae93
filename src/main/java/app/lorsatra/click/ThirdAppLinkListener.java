/*
 * Dismisses ThirdActivity's dialog and finishes the activity. It then stores a backCount of 4
 * under "key" in the private "MyPref" preferences and opens the URI from the applink string
 * resource with ACTION_VIEW.
 */
package app.lorsatra.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Lorsatra.ThirdActivity;

public class ThirdAppLinkListener implements View.OnClickListener {
    public final ThirdActivity activity;

    public ThirdAppLinkListener(ThirdActivity activity) {

        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.dialog.dismiss();
        this.activity.finish();
        // This is the same entry that ThirdResetListener sets to 0 and ThirdFeedbackListener also
        // sets to 4.
        activity.backCount = 4;
        activity.myPrefs = this.activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", this.activity.backCount);
        editor.apply();
        Uri uri = Uri.parse(this.activity.getString(R.string.applink));

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        this.activity.startActivity(intent);
    }
}
