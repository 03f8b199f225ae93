/*
 * Sets pageState to 0 and stores it under "key" in "MyPref", then closes the rating dialog and
 * finishes SignsandSymptoms.
 */
package app.dialog.action;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.AnorexiaNervosa.SignsandSymptoms;

public class SignsResetListener implements  View.OnClickListener{

    public final SignsandSymptoms activity;

    public SignsResetListener(SignsandSymptoms activity){
        this.activity = activity;

    }


    @Override
    public void onClick(View v) {
        activity.pageState = 0;
        // The preferences are reopened on each tap rather than assumed to be set.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pageState);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
