/*
 * Handles the reset choice in OneActivity's rating dialog by writing 0 under "key" in "MyPref" and
 * then closing the dialog and the activity.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Vomiting.OneActivity;

public class OneResetClickListener implements View.OnClickListener {
    public final OneActivity activity;

    public OneResetClickListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is set first so that the value saved just below matches it.
        activity. key =0;
        activity. myPrefs =activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity. myPrefs.edit();
        editor.putInt("key",activity. key);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();


    }
}
