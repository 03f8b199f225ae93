/*
 * Handles a click in the rating dialog of a Childvommitingnofever screen. It closes the dialog and
 * the screen, saves 4 under the int "key" in the private "MyPref" preferences, and opens a chooser
 * for a prefilled email whose subject and body name the app through the app_name string resource.
 * If starting the chooser throws ActivityNotFoundException, a short toast is shown instead.
 */
package app.diet.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Vomiting.Childvommitingnofever;

public class ChildVomitingEmailClickListener implements View.OnClickListener {
    public final Childvommitingnofever activity;

    public ChildVomitingEmailClickListener(Childvommitingnofever nofever) {
        activity = nofever;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only asks for the screen to close, so the activity can still serve as the
        // Context for the preference, resource and startActivity calls later in this same
        // callback.
        activity.finish();
        activity.rateClickCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = activity.myPrefs.edit();
        prefsEditor.putInt("key", activity.rateClickCount);
        prefsEditor.apply();
        // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps; the recipient
        // comes from EXTRA_EMAIL rather than from the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        // Send to support email address
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        // Subject names the app the user did not like
        intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder("I did not like your app: ")
                .append(activity.getResources().getString(R.string.app_name)).toString());
        // Send text for user to fill
        intent.putExtra(Intent.EXTRA_TEXT,
                "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name)
                        + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // Let the user pick an email application
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            CharSequence text = "There are no email clients installed.";
            int duration = Toast.LENGTH_SHORT;
            // The application context is used for the toast because the activity itself has
            // already been asked to finish.
            Toast.makeText(activity.getApplicationContext(), text, duration).show();
        }
    }
}
