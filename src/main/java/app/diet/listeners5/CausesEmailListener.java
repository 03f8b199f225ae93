/*
 * Click handler for the diarrhea causes screen's rating dialog: it dismisses rateDialog, finishes
 * the screen, sets backPressCount to 4 and passes the "MyPref" editor, "key" and that value to
 * AppUtils.putIntAndCreateIntent. It then addresses the returned ACTION_SENDTO intent to support,
 * adds a subject and a body naming the app, and opens a mail chooser.
 */
package app.diet.listeners5;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.Causes_of_diarrhea;
import app.util.AppUtils;

public class CausesEmailListener implements View.OnClickListener{
    public final Causes_of_diarrhea causesScreen;

    public CausesEmailListener(Causes_of_diarrhea causesScreen){
        this.causesScreen = causesScreen;
    }

    @Override
    public void onClick(View view){
        causesScreen.rateDialog.dismiss();
        causesScreen.finish();
        causesScreen.backPressCount = 4;
        causesScreen.myPrefs = causesScreen.getSharedPreferences("MyPref", causesScreen.MODE_PRIVATE);
        Intent i = AppUtils.putIntAndCreateIntent(causesScreen.myPrefs.edit(), "key", causesScreen.backPressCount, Intent.ACTION_SENDTO);
        // A bare mailto: URI with ACTION_SENDTO narrows the matching apps to mail handlers.
        i.setData(Uri.parse("mailto:"));
        String[] s = {"support@appteam.example"};
        i.putExtra(Intent.EXTRA_EMAIL, s);
        i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(causesScreen.getResources().getString(R.string.app_name)).toString());
        i.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + causesScreen.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            causesScreen.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(causesScreen.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
