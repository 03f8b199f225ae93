package app.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.TwoActivity;

/** Clicklistener class for request to rate dialog. */
public class TwoRateAppClickListener implements View.OnClickListener {

    /** Reference of TwoActivity class. */
    public final TwoActivity activity;

    /**
     * Constructs a TwoRateAppClickListener object by attaching to this activity.
     *
     * @param activity Instance of TwoActivity class.
     */
    public TwoRateAppClickListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // On app rate button click, dismiss and finish the activity, then open the app link.
        activity.rateDialog.dismiss();
        activity.finish();
        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent w = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(w);
    }
}
