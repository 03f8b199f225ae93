/*
 * Click handler on Prevent_eczema that closes rateUsDialog, finishes the activity, stores 4 as the
 * press count under "key" in MyPref and opens the applink string resource with an ACTION_VIEW
 * intent.
 */
package app.eczema.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Eczema.Prevent_eczema;

public class RateAppClickListener2 implements View.OnClickListener
{
    public final Prevent_eczema activity;

    public RateAppClickListener2(Prevent_eczema activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // finish only schedules the activity's end, so the activity still serves as a Context for
        // the preference write and startActivity below.
        activity.rateUsDialog.dismiss();
        activity.finish();
       activity.pressCount =4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
       editor.putInt("key", activity.pressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent=new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
