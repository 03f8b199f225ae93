/*
 * Handles the feedback button of SevenActivity's alertDialog2. It dismisses the dialog, finishes
 * the activity, and stores 4 from backPressCount under "key" in "MyPref". It then offers a chooser
 * for a support email whose subject and body name the app from the app_name resource.
 */
package app.billing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.HandFoodMouth.SevenActivity;

public class SevenFeedbackListener implements View.OnClickListener
{
    public final SevenActivity activity;

    public SevenFeedbackListener(SevenActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View view)
    {
        activity.alertDialog2.dismiss();
        activity.finish();
        // This is the same value SevenRateListener writes, while SevenResetListener writes 0 to
        // this key.
        activity.backPressCount =4;
        activity.prf = activity.getSharedPreferences("MyPref", 0);
        android.content.SharedPreferences.Editor editor = activity.prf.edit();
        editor.putInt("key",activity.backPressCount);
        editor.apply();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // With only mailto: as data, ACTION_SENDTO is offered to email apps, and the address comes
        // from EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" +
                "I downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        // When no app accepts the chooser, ActivityNotFoundException is caught and shown as a
        // toast on the application context, since finish() was already called.
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
