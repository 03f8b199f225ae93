/*
 * Handles the rate button in ActivityDifferenceGERandGERD. It dismisses the dialog, finishes the
 * activity and stores visitCount 4 under "key" in "MyPref", matching the feedback button, whereas
 * dismiss stores 0. It then opens the applink string resource with ACTION_VIEW.
 */
package app.reflux.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyReflux.ActivityDifferenceGERandGERD;

public class GerdRateClickListener implements View.OnClickListener {
    public final ActivityDifferenceGERandGERD activity;
    
    public GerdRateClickListener(ActivityDifferenceGERandGERD activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.visitCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = activity.myPrefs.edit();
        myEditor.putInt("key", activity.visitCount);
        myEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goWeb = new Intent(Intent.ACTION_VIEW, uri);
        // Without a surrounding catch, an ActivityNotFoundException raised when nothing can open
        // the link leaves onClick.
        activity.startActivity(goWeb);
    }
}
