/*
 * Handles the rate button of SevenActivity's alertDialog2. It dismisses the dialog, finishes the
 * activity, and writes 4 from backPressCount under "key" in "MyPref". It then opens the applink
 * string resource through an ACTION_VIEW intent.
 */
package app.billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.SevenActivity;

public class SevenRateListener implements View.OnClickListener
{
    public final SevenActivity activity;

    public SevenRateListener(SevenActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View view)
    {
        activity.alertDialog2.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        activity.prf = activity.getSharedPreferences("MyPref", 0);
        android.content.SharedPreferences.Editor editor = activity.prf.edit();
        editor.putInt("key",activity.backPressCount);
        editor.apply();
        // If no installed app can view this link, startActivity throws ActivityNotFoundException,
        // which is not caught in this method.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent1);
    }
}
