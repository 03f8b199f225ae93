/*
 * Handles the dismiss button of FourActivity's dialog. It resets launchCount to 0 and stores it
 * under "key" in the private "MyPref" preferences with apply(). It then closes the dialog and
 * finishes the activity.
 */
package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cholera.FourActivity;

public class FourDismissClickListener implements View.OnClickListener {
    public final FourActivity activity;

    public FourDismissClickListener(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ////Setting launch count as 0
        activity.launchCount=0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity. launchCount);
        editor.apply();
        activity.dialog.dismiss();
        activity.finish();
    }
}
