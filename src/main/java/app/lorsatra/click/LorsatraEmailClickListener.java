/*
 * Handles the negative choice in Colicfoodtoavoid's rate dialog. It closes the dialog and
 * activity, saves rateStage 4 under "key" in "MyPref", and offers a mail chooser with a prefilled
 * recipient, subject and body that name the app. This is the same preference slot that the rate
 * and reset listeners write.
 */
package app.lorsatra.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Lorsatra.Colicfoodtoavoid;

public class LorsatraEmailClickListener implements View.OnClickListener {
    /**
     * The activity whose dialog, rateStage and myPrefs fields are changed here.
     */
    public final Colicfoodtoavoid activity;

    public LorsatraEmailClickListener(Colicfoodtoavoid colicfoodtoavoid) {
        this.activity = colicfoodtoavoid;
    }

    @Override
    public void onClick(View v) {
        this.activity.rateUsDialog.dismiss();
        this.activity.finish();
        this.activity.rateStage = 4;
        this.activity.myPrefs = this.activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor prefsEditor2 = this.activity.myPrefs.edit();
        // The value sits only in the editor until commit() further down, which writes
        // synchronously after the intent is built.
        prefsEditor2.putInt("key", this.activity.rateStage);
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a bare mailto: URI keeps the chooser to mail apps; recipient, subject and
        // body go in as extras.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@feedback.example"});
        StringBuilder sb = new StringBuilder();
        sb.append("I did not like your app: ");
        sb.append(this.activity.getResources().getString(R.string.app_name));
        emailIntent.putExtra("android.intent.extra.SUBJECT", sb.toString());
        emailIntent.putExtra("android.intent.extra.TEXT", "Hey There! \nI downloaded your App " + this.activity.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        prefsEditor2.commit();
        try {
            this.activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

}
