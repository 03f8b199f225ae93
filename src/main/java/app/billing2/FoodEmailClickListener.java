/*
 * Handles the email choice of the dialog. It dismisses alertDialog, finishes the activity and
 * records backPressCount as 4 under "key" in "MyPref". It then opens a chooser for a mailto intent
 * whose subject and body both include the app_name string.
 */
package app.billing2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ColdCough.Foodtotacklecoldandcough;

import app.util.AppUtils;

public class FoodEmailClickListener implements View.OnClickListener {

    public final Foodtotacklecoldandcough activity;

    public FoodEmailClickListener(Foodtotacklecoldandcough activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
        activity.finish();
        // This listener and FoodLinkClickListener store 4, while FoodDismissClickListener stores
        // 0, so the saved value tells which dialog choice was taken last.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // stores the counter and creates the mail intent
        Intent email = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.backPressCount, Intent.ACTION_SENDTO);
        // An empty "mailto:" URI with ACTION_SENDTO restricts matching activities to email
        // handlers, and the recipient comes from EXTRA_EMAIL.
        email.setData(Uri.parse("mailto:"));

        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, ("I did not like your app: "+activity.getResources().getString(R.string.app_name)));
        email.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "+activity.getResources().getString(R.string.app_name)+ " " + "and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            activity.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();

        }
    }
}
