/*
 * Click handler for the asthma7 rating dialog that closes it, finishes the activity and persists
 * pendingAction 4 under "key" in the private "MyPref" preferences. It then opens a chooser for a
 * prefilled feedback email whose subject and body include the app_name string resource. Because
 * pendingAction is shared, a later consume result reaches StateResponseHandlerAlt's code-4 branch.
 */
package app.purchase.ui3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Asthma.asthma7;

public class SendFeedbackEmailListener implements View.OnClickListener {

    public final asthma7 activity;

    public SendFeedbackEmailListener(asthma7 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.pendingAction = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pendingAction);
        editor.apply();

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The empty mailto: data with ACTION_SENDTO narrows handlers to email apps; EXTRA_EMAIL
        // takes a String array even for one recipient.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

        // Sending the created email.
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // Reached when no installed app handles the intent; the toast uses the application
            // context since the activity is already finishing.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
