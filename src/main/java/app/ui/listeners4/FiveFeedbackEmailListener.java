/*
 * Runs when FiveActivity's alert12 dialog offers feedback by email. It dismisses the dialog,
 * finishes the activity, and sets launchCount to 4, which is stored under "key" in the private
 * MyPref file. The user then picks an email app for a message prefilled from the app_name string.
 * If starting the chooser throws ActivityNotFoundException, a short toast is shown.
 */
package app.ui.listeners4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cavity.FiveActivity;
import app.util.AppUtils;

public class FiveFeedbackEmailListener implements View.OnClickListener
{
    public final FiveActivity activity;

    public FiveFeedbackEmailListener(FiveActivity fiveActivity){ activity = fiveActivity;}

    public void onClick(View view){

        activity.alert12.dismiss();
        activity.finish();
        // The value is assigned first because the helper call writes launchCount;
        // FiveDismissResetListener writes 0 to the same key instead.
        activity.launchCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // saves the rating choice under "key" and returns a SENDTO intent
        android.content.Intent intent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.launchCount, "android.intent.action.SENDTO");
        // SENDTO with a plain mailto: URI reaches email apps only, and the EMAIL extra below must
        // be a String array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@feedback.example"});
        intent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra("android.intent.extra.TEXT", "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        try {
            activity.startActivity(android.content.Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }}
