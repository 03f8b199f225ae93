/*
 * Click handler that dismisses the rate dialog, finishes the activity, stores 4 under "key" in
 * MyPref, and opens the link held in R.string.applink with an ACTION_VIEW intent.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Pnemonia.pnemonia7;

public class RateAppClickListenerA implements View.OnClickListener {
    public final pnemonia7 activity;

    public RateAppClickListenerA(pnemonia7 activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        //when user clicks rate us, open the app link
        activity.rateDialog.dismiss();
        activity.finish();

        // FeedbackEmailClickListenerC stores this same value 4 under the same key, while
        // ResetPreferencesClickListenerA stores 0 there.
        activity.backPressCount = 4;
        //update shared preferences
        activity.menuPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.menuPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() queues the write in the background, so the finishing activity does not wait on
        // disk.
        editor.apply();

        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
