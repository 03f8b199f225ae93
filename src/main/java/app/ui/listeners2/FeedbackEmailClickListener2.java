/*
 * Sends the user from the juvenilelupus rate dialog to a complaint e-mail: it closes the dialog
 * and the activity, records visitCount 4 under "key" in the private "MyPref" preferences, then
 * offers a prefilled draft to support through a chooser.
 */
package app.ui.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.juvenilelupus;

import app.util.AppUtils;

/** Handler for the feedback button: opens an e-mail to support. */
public class FeedbackEmailClickListener2 implements View.OnClickListener {
    public final juvenilelupus activity;
    public FeedbackEmailClickListener2(juvenilelupus activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        activity.rateDialog. dismiss();
        // finish only marks the activity to close; the rest of this method still runs, so the
        // chooser is started from this activity afterwards.
        activity. finish();
        activity. visitCount = 4;
        activity. myPrefs = activity. getSharedPreferences("MyPref", juvenilelupus. MODE_PRIVATE);
        Intent intent = AppUtils.putIntAndCreateIntent(activity. myPrefs.edit(), "key", activity. visitCount, Intent.ACTION_SENDTO);
        // ACTION_SENDTO with bare mailto: data limits matching apps to e-mail clients; recipient,
        // subject and body travel as extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: "). append(activity.getResources().getString(R.string.app_name)). toString());
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        // An ActivityNotFoundException is turned into a short toast instead of ending the click
        // with an exception.
        try { activity.startActivity(Intent.createChooser(intent, "Send mail...")); } catch (ActivityNotFoundException e) { Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show(); }
    }
}
