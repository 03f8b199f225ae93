/*
 * Handles a click for SixActivity that only closes. It saves back as 0 under "key" in the private
 * "MyPref" preferences, where SixActivityEmailListener saves 4, then dismisses rateApp and
 * finishes the screen.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Vomiting.SixActivity;

public class SixActivityExitListener implements View.OnClickListener {
    public final SixActivity activity;

    public SixActivityExitListener(SixActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.back=0;
        activity.myPrefs=activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.back);
        editor.apply();
        activity.rateApp.dismiss();//to dismiss the dialog
       activity.finish();
    }
}
