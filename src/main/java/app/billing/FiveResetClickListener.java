package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.HandFoodMouth.FiveActivity;

/** Clicklistener class for request to rate dialog. */
public class FiveResetClickListener implements View.OnClickListener {

    /** Reference of FiveActivity class. */
    public final FiveActivity activity;

    /**
     * Constructs a FiveResetClickListener object by attaching to this activity.
     *
     * @param activity Instance of FiveActivity class.
     */
    public FiveResetClickListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reset counter, dismiss and finish activity.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
