/*
 * Handles the feedback choice of the symptoms screen's rating dialog. It closes the dialog and the
 * activity, saves pressCount as 4 under "key" through AppUtils, and builds a SENDTO mail intent
 * whose subject and body include the app_name string. The intent is shown through a chooser, and a
 * toast is shown when no app can take it.
 */
package app.billing.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.FoodBorneDisease.symptoms;
import app.util.AppUtils;

/** Closes the rating dialog, stores the press count and opens a feedback e-mail. */
public class SymptomsFeedbackClickListener implements View.OnClickListener {

    public SymptomsFeedbackClickListener(final symptoms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.rateUsDialog .dismiss ();
        activity.finish();

        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences ( "MyPref", Context.MODE_PRIVATE );
        String action = "android.intent.action.SENDTO";
        // The helper receives the editor, key, value and action, and the intent it returns is the
        // one filled in below.
        Intent emailIntent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit (), "key",activity.pressCount,action);
        // A bare mailto: URI limits the match to mail apps, and the recipient is supplied through
        // EXTRA_EMAIL.
        emailIntent.setData ( Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL,new String[]{"support@feedback.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,AppUtils.newStringBuilder("I did not like your app: ").append (activity.getResources ().getString ( R.string.app_name )).toString ());
        emailIntent.putExtra(Intent.EXTRA_TEXT,"Hey There! \nI downloaded your App " +activity.getResources ().getString ( R.string.app_name )+ " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        // If no app matches, startActivity throws ActivityNotFoundException, which the catch below
        // turns into a toast.
        try {activity.startActivity ( Intent.createChooser ( emailIntent, "Send mail..." ) );
        } catch (ActivityNotFoundException ex) {

            Toast.makeText ( activity.getApplicationContext (), "There are no email clients installed.", Toast.LENGTH_SHORT ).show ();
        }

    }
    public final symptoms activity;

}
