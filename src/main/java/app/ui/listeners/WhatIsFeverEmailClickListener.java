/*
 * Handles the feedback button of the Whatisfever screen's rate-us dialog. It closes rateUsDialog
 * and the activity, records pressCount 4 under "key" in "MyPref", then shows a chooser for a
 * prefilled mail draft. It depends only on the activity's public fields rateUsDialog, pressCount
 * and myPrefs, so the dialog must be set before the click.
 */
package app.ui.listeners;

import static android.content.Context.MODE_PRIVATE;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Whatisfever;

public class WhatIsFeverEmailClickListener implements View.OnClickListener{
    public final Whatisfever activity;
    public WhatIsFeverEmailClickListener(Whatisfever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateUsDialog.dismiss();
        // The activity is only marked to finish, so it still works as the Context for the
        // preference write and startActivity below.
        activity.finish();
        activity.pressCount = 4;
        // The saved 4 matches the value the other rate-dialog listeners write to this key. apply()
        // persists it asynchronously.
        activity.myPrefs = activity.getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        // ACTION_SENDTO with mailto: limits handlers to mail apps. Subject and body come from
        // fixed text plus the app_name resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        String[] to = {"support@kidsapp.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+ activity.getResources().getString(R.string.app_name));

        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" +
                "I downloaded your App "+ activity.getResources().getString(R.string.app_name) +" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // When no handler exists, the exception becomes a short toast, and the stored stage
            // remains 4.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
