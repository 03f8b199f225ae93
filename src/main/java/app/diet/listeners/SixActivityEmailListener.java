/*
 * Handles a click for SixActivity that ends in an email draft. It dismisses rateApp, finishes the
 * screen and saves back as 4 under "key" in "MyPref". It then offers a chooser of mail apps with
 * the recipient, subject and body filled in.
 */
package app.diet.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Vomiting.SixActivity;

public class SixActivityEmailListener implements View.OnClickListener {
    public final SixActivity activity;

    public SixActivityEmailListener(SixActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateApp.dismiss();
        activity.finish();
        // SixActivityExitListener saves 0 under the same key instead.
        activity.back=4;
        activity.myPrefs=activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.back);
        editor.apply();
        // A bare "mailto:" URI with ACTION_SENDTO keeps the match to mail-handling apps;
        // R.string.app_name is inserted into the subject and the body.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "+activity.getResources().getString(R.string.app_name)+" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        // An ActivityNotFoundException here is shown as a short toast rather than passed on.
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
