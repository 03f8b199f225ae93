/*
 * Handles the remaining choice in the alertDialog1 dialog on an Activitytwo screen. The click
 * stores 0 under "key" in the private "MyPref" file, then dismisses the dialog and finishes the
 * screen.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Constipation.Activitytwo;

public class ResetClickListenerTwo implements View.OnClickListener {
    public final Activitytwo activity;

    public ResetClickListenerTwo(Activitytwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 overwrites the 4 written by the link and email listeners of this screen.
        activity.value = 0;
        activity.pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.pref.edit();
        editor.putInt("key", activity.value); // Storing integer
        editor.apply();
        activity.alertDialog1.dismiss();
        activity.finish();
    }
}
