/*
 * Negative-feedback button for the Tipstopreventcradlecap rating dialog. It closes dialog2 and the
 * activity, stores 4 under "key" in "MyPref", and offers a chooser for a mail draft naming the
 * app_name string in its subject and text. An ActivityNotFoundException from starting the chooser
 * becomes a short toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.BabyRashes.Tipstopreventcradlecap;

public class RashesFeedbackMailListener implements View.OnClickListener {

     public final Tipstopreventcradlecap activity;

     public RashesFeedbackMailListener(Tipstopreventcradlecap activity) {

          this.activity = activity;
     }

     @Override
     public void onClick(View v) {
          activity.dialog2.dismiss();
          // finish() does not stop this method, so the preferences and the mail chooser below are
          // still handled by this activity.
          activity.finish();
          activity.backPressCount = 4;
          activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
          // AppUtils.putIntAndCreateIntent receives the editor, "key", the count and the SENDTO
          // action; the intent it returns is set up below.
          Intent emailIntent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.backPressCount, Intent.ACTION_SENDTO);
          emailIntent.setData(Uri.parse("mailto:"));
          emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
          emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
          emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
          try {
               // Wrapping the draft in a chooser lets the user pick among the mail apps that match
               // the mailto URI.
               activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
          } catch (ActivityNotFoundException ex) {
               Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
          }

     }
}
