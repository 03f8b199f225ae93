/*
 * Handles the reset choice in ElevenActivity's dialog by storing 0 under "key" in "MyPref" and
 * then closing the dialog and the activity.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Vomiting.ElevenActivity;

public class ElevenResetClickListener implements View.OnClickListener {
    public final ElevenActivity activity;

    public ElevenResetClickListener(ElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field and the saved preference are kept equal; the rate listener sets both to 4
        // instead.
        activity.i=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.i);
        editor.apply();
        activity.alertDialog.dismiss();
        activity.finish();

    }
}
