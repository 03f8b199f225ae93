/*
 * Handles the rate button of FourActivity's rating dialog. It closes the dialog, finishes the
 * activity, and stores 4 under "key" in "MyPref". It then opens the applink string resource with
 * an ACTION_VIEW intent.
 */
package app.billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.FourActivity;

public class FourRateListener implements View.OnClickListener
{
    public final FourActivity activity;

    public FourRateListener(FourActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View view)
    {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.launchCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        android.content.SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.launchCount);
        editor.apply();
        // If no installed app handles this link, startActivity throws ActivityNotFoundException,
        // and this method has no catch for it.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent1);
    }
}
