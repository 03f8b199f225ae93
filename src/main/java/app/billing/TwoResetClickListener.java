package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.HandFoodMouth.TwoActivity;

/** Clicklistener class for request to rate dialog. */
public class TwoResetClickListener implements View.OnClickListener {

    /** Reference of TwoActivity class. */
    public final TwoActivity activity;

    /**
     * Constructs a TwoResetClickListener object by attaching to this activity.
     *
     * @param activity Instance of TwoActivity class.
     */
    public TwoResetClickListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reset counter, dismiss and finish activity.
        activity.pressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
