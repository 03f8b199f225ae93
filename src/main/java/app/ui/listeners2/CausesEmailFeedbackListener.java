/*
 * Click handler on the causesofjuvinile dialog. It closes the dialog and the activity and records
 * 4 under "key" in "MyPref"; CausesResetClickListener writes 0 to the same entry. It then opens a
 * mail chooser prefilled with a support recipient, plus a subject and body that both include the
 * app_name string.
 */
package app.ui.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.causesofjuvinile;

public class CausesEmailFeedbackListener implements View.OnClickListener {

    public final causesofjuvinile activity;

    public CausesEmailFeedbackListener(causesofjuvinile causesofjuvinile) {
        this.activity = causesofjuvinile;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finish();
        activity.backCount = 4;
        // The preferences object is fetched again and stored on the activity before the write.
        // apply() updates it in memory at once and saves it to disk in the background.
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backCount);
        editor.apply();
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mailbox.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // Reached when no activity can handle the chooser intent. The user sees a short toast
            // and no mail is sent.
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
