/*
 * This handles the rate dialog's dismiss choice. It resets backPressCount to 0, stores it under
 * "key" in the private "MyPref" preferences, then closes the dialog and finishes the activity.
 */
package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cholera.SevenActivity;

public class SevenActivityDismissClickListener implements View.OnClickListener {
    public final SevenActivity activity;

    public SevenActivityDismissClickListener(SevenActivity sevenActivity) {
        this.activity = sevenActivity;
    }

    @Override
    public void onClick(View view) {
        activity.backPressCount=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        // apply writes to disk asynchronously, so the finish that follows does not wait for the
        // write to complete.
        editor.putInt("key", activity.backPressCount).apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
