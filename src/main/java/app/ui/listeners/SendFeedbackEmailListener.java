/*
 * Click handler on Whatisdenguefever that dismisses rateDialog, finishes the activity and writes
 * backPressCount 4 under "key" in MyPref. It then opens a "Send mail..." chooser for an email with
 * a fixed recipient and a subject and body that use the app_name resource. A toast reports that no
 * email client is installed when nothing can handle the intent.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Whatisdenguefever;

public class SendFeedbackEmailListener implements View.OnClickListener
{
    public final Whatisdenguefever activity;

    public SendFeedbackEmailListener(Whatisdenguefever activity)
    {
    this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {

        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount =4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();


        // SENDTO together with the empty "mailto:" data limits the candidate apps to email
        // clients, while EXTRA_EMAIL carries the single recipient.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@appfeedback.example" });
        // The subject and message text are built from the app_name resource, so they change with
        // the app's label.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+activity.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n"+ "I downloaded your App "+activity.getResources().getString(R.string.app_name)+" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");


        try
        {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }

        catch (ActivityNotFoundException ex)
        {
            // Runs only when ActivityNotFoundException is thrown; the toast is built with the
            // application context instead of the activity being finished.
            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();

        }

    }
}
