/*
 * Feedback-mail handler for the dialog on the diagnosisandtreatmentofmixedconnective screen. It
 * closes the dialog and finishes the screen, and saves 4 from the activity's key field under "key"
 * in "MyPref". It then builds a mailto intent with one fixed recipient and with a subject and body
 * that include the app_name string. It shows the intent through a chooser, and a toast appears if
 * no app can handle it.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisandtreatmentofmixedconnective;

public class MixedConnectiveEmailListener implements View.OnClickListener {
    private final diagnosisandtreatmentofmixedconnective activity;

    public MixedConnectiveEmailListener(diagnosisandtreatmentofmixedconnective activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // finish() only schedules the screen's end, so the activity stays usable for the
        // preference write and startActivity below.
        activity.finish();
        // This is stored before the intent is created, so it survives even when no mail client is
        // installed.
        activity.key = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.key);
        editor.apply();

        // ACTION_SENDTO with an empty mailto: URI limits matching to mail apps. The recipient is
        // carried in EXTRA_EMAIL.
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        String[] to = {"support@healthapp.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
        intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("Hey There! \n" + "I downloaded your App ").append(activity.getResources().getString(R.string.app_name)).append(" and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:").toString());
        try {
            // If nothing can take the intent, startActivity throws ActivityNotFoundException, and
            // the catch shows a short toast instead.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException exception) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
