/*
 * Sets the Complications promptCount to 0 and stores it under "key" in "MyPref", then closes the
 * rating dialog and finishes the activity.
 */
package app.dialog.action;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.AnorexiaNervosa.Complications;

public class ComplicationsResetListener implements View.OnClickListener {

    public final Complications activity;

    public ComplicationsResetListener(Complications activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.promptCount = 0;
        // myPrefs is fetched again on each tap, so this does not depend on the activity having
        // opened it earlier.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();

        editor.putInt("key", activity.promptCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
