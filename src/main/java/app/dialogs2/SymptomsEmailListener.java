/*
 * Click handler for the symptoms screen's rating dialog: it dismisses rateDialog, finishes the
 * screen, sets rateCount to 4 and hands the "MyPref" editor, "key" and that count to
 * AppUtils.putIntAndCreateIntent. It then fills the returned ACTION_SENDTO intent with a support
 * address, a subject and a body built from R.string.app_name, and shows a mail chooser.
 */
package app.dialogs2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.symptoms;
import app.util.AppUtils;

public class SymptomsEmailListener implements View.OnClickListener{
    public final symptoms symptomsScreen;

    public SymptomsEmailListener(symptoms symptomsScreen){
        this.symptomsScreen = symptomsScreen;
    }

    @Override
    public void onClick(View view){
        symptomsScreen.rateDialog.dismiss();
        symptomsScreen.finish();
        symptomsScreen.rateCount = 4;
        symptomsScreen.myPrefs = symptomsScreen.getSharedPreferences("MyPref", symptomsScreen.MODE_PRIVATE);
        Intent i = AppUtils.putIntAndCreateIntent(symptomsScreen.myPrefs.edit(), "key", symptomsScreen.rateCount, Intent.ACTION_SENDTO);
        // A bare mailto: URI with ACTION_SENDTO limits the matching apps to mail handlers.
        i.setData(Uri.parse("mailto:"));
        String[] s = {"support@appteam.example"};
        i.putExtra(Intent.EXTRA_EMAIL, s);
        i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(symptomsScreen.getResources().getString(R.string.app_name)).toString());
        i.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + symptomsScreen.getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            symptomsScreen.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(symptomsScreen.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
