/*
 * Handles the feedback button of TwoActivity's rating dialog. It closes the dialog, finishes the
 * activity, and stores pressCount, set to 4, under "key" in "MyPref". It then opens a chooser for
 * an email to support whose subject and body are assembled with StringBuilder around the app_name
 * resource.
 */
package app.billing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.TwoActivity;

public class TwoFeedbackListener implements View.OnClickListener
{
    public final TwoActivity activity;

    public TwoFeedbackListener(TwoActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View view)
    {
        activity.rateDialog.dismiss();
        activity.finish();
        // This is the same value the rate path of the other activities stores; a reset listener
        // writes 0 to the key.
        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        android.content.SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.pressCount);
        editor.apply();
        Intent intent1 = new Intent(Intent.ACTION_SENDTO);
        intent1.setData(Uri.parse("mailto:"));
        // The literal keys are the values of Intent.EXTRA_EMAIL, EXTRA_SUBJECT and EXTRA_TEXT, so
        // mail apps read them exactly like the constants used in the Four and Seven listeners.
        intent1.putExtra("android.intent.extra.EMAIL", new String[] {
                "support@mail.example"
        });
        intent1.putExtra("android.intent.extra.SUBJECT", (new StringBuilder()).append("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent1.putExtra("android.intent.extra.TEXT", (new StringBuilder()).append("Hey There! \nI downloaded your App ").append(activity.getResources().getString(R.string.app_name)).append(" and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:").toString());
        // With no app able to take the chooser, ActivityNotFoundException is turned into a short
        // toast on the application context, since the activity is already finishing.
        try
        {
            activity.startActivity(Intent.createChooser(intent1, "Send mail..."));
        }
        catch(ActivityNotFoundException activitynotfoundexception)
        {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
