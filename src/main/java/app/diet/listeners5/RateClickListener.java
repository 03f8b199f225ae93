/*
 * Handles the rate button of the Take_care_of_baby_at_home dialog. It dismisses the dialog,
 * finishes the activity, saves backPressCount as 4 under "key" in the private "MyPref" file, and
 * opens the applink string resource with a VIEW intent.
 */
package app.diet.listeners5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.Take_care_of_baby_at_home;

public class RateClickListener implements View.OnClickListener {

    public final Take_care_of_baby_at_home activity;

    public RateClickListener(Take_care_of_baby_at_home activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The same value 4 is stored by EmailFeedbackClickListener, while
        // ResetPreferenceClickListener stores 0.
        activity.backPressCount=4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() writes to disk asynchronously, but the new value is visible in memory at once.
        editor.apply();
        // Whatever URI string the applink resource holds decides which app handles the VIEW
        // intent.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
