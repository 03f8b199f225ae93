/*
 * Answers a click in asthma6's rating dialog by closing the dialog and the activity, recording
 * pageStep 4 under "key" in "MyPref", and offering a mail chooser. The mail has a fixed recipient,
 * and its subject and body both include the app_name string. If no app can take the intent, the
 * chooser is replaced by a short toast.
 */
package app.purchase.ui3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Asthma.asthma6;
import app.util.AppUtils;

public class FeedbackEmailClickListener implements View.OnClickListener {
   public final asthma6 activity;

   public FeedbackEmailClickListener(asthma6 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.rateDialog.dismiss();
      activity.finish();
      activity.pageStep = 4;
      activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
      // The helper receives the editor, the key and pageStep along with the action, and the intent
      // it returns is the one filled in below.
      Intent intent = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.pageStep, Intent.ACTION_SENDTO);
      // A bare mailto: URI with ACTION_SENDTO narrows the matches to mail apps, while the
      // recipient comes from EXTRA_EMAIL.
      intent.setData(Uri.parse("mailto:"));
      String[] toAddress = {"support@app.example"};
      intent.putExtra(Intent.EXTRA_EMAIL, toAddress);
      intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString());
      intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + activity.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:"
      );
      try {
         activity.startActivity(Intent.createChooser(intent, "Send mail..."));
      } catch (ActivityNotFoundException e) {
         Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
      }

   }
}
