/*
 * Handles a tap in the CausesandRiskfactors rating dialog. It closes the dialog, finishes the
 * activity and stores 4 under "key" in the "MyPref" preferences. It then offers a mail chooser
 * with a subject and body that both name the app. If nothing can take the intent, a short toast is
 * shown instead.
 */
package app.dialog.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AnorexiaNervosa.CausesandRiskfactors;
import app.util.AppUtils;

public class CausesEmailListener implements View.OnClickListener {

    public final CausesandRiskfactors activity;

    public CausesEmailListener(CausesandRiskfactors activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
       activity.rateDialog.dismiss();
       activity.finish();
       // The shared backPressCount becomes 4 and is the value handed to AppUtils for "key";
       // CausesResetListener writes 0 to the same key.
       activity.backPressCount = 4;
       activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Intent i = AppUtils.putIntAndCreateIntent(activity.myPrefs.edit(), "key", activity.backPressCount, "android.intent.action.SENDTO");
        // A bare "mailto:" data URI limits the SENDTO intent to mail apps, and the recipient comes
        // from EXTRA_EMAIL instead.
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(activity.getResources().getString(R.string.app_name)).toString() );
        i.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " +activity.getResources().getString(R.string.app_name)+ " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:" );

        // startActivity throws ActivityNotFoundException when no app takes the intent, and the
        // catch turns that into a toast rather than a crash.
        try {


            activity.startActivity(Intent.createChooser(i, "Send mail..."));

        } catch (android.content.ActivityNotFoundException ex) {



            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();

        }



    }
}
