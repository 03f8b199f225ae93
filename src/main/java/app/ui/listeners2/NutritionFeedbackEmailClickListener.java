/*
 * Handles the feedback button of the Healthynutritionaltips rating dialog. It dismisses
 * rateDialog, finishes the activity and stores backCount 4 under "key" in the private MyPref
 * preferences through backPrefs. It then offers an email chooser whose subject and body include
 * the app_name string resource. A missing email app is reported with a toast rather than an
 * exception.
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
import com.example.barun.babyappalinone.JuvenileArthritis.Healthynutritionaltips;

public class NutritionFeedbackEmailClickListener implements View.OnClickListener {
    public final Healthynutritionaltips activity;
    public NutritionFeedbackEmailClickListener(Healthynutritionaltips activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        // Calling finish() first is harmless: it only schedules the close, and the chooser below
        // still starts from this activity.
        activity.finish();
        activity.backCount=4;
        // backPrefs is reloaded from MyPref on every click before writing. The same file and key
        // are also written by the other rating listeners in this package.
        activity.backPrefs=activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=activity.backPrefs.edit();
        editor.putInt("key", activity.backCount);
        editor.apply();
        Intent email= new Intent(Intent.ACTION_SENDTO);
        // The mailto: scheme with no address limits handlers to mail apps. The address goes in
        // EXTRA_EMAIL as a one-element array.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        email.putExtra(Intent.EXTRA_SUBJECT,new StringBuilder("I did not like your app: ")
                .append(activity.getResources().getString(R.string.app_name)).toString());
        email.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "+activity.getResources().getString(R.string.app_name)+" and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try{
            activity.startActivity(Intent.createChooser(email, "Send mail..."));
        }catch (ActivityNotFoundException e){
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
