/*
 * Handles a click for FourActivity that only closes. It saves backPressCount 0 under "key" in the
 * private "MyPref" preferences, where the app-link and email listeners save 4. It then dismisses
 * rateUsDialog and finishes the screen.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Vomiting.FourActivity;

public class FourActivityExitListener implements View.OnClickListener {
    public final  FourActivity activity;

    public FourActivityExitListener(FourActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount=0;
        activity.myPrefs=activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        //to dismiss the dialog
        activity.rateUsDialog.dismiss();
        //to close the current activity
        activity.finish();
    }
}
