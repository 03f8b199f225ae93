/*
 * Handles the email choice of the risk factor screen's dialog. It closes alert and the activity,
 * stores 4 as count under "key" in "MyPref", and opens an email chooser with a prefilled complaint
 * whose subject and body embed R.string.app_name. If no app can handle the chooser, a toast says
 * so.
 */
package app.billing.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.FoodBorneDisease.riskfactor;

import app.util.AppUtils;

public class RiskFactorEmailListener implements View.OnClickListener {
    public final riskfactor screen;

    public RiskFactorEmailListener(riskfactor screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.alert.dismiss();
        // finish() only schedules the close; the rest of this method still runs, so the chooser is
        // still shown.
        screen.finish();
        // Stores 4, where the dismiss listener stores 0 under the same key.
        screen.count = 4;
        screen.countPrefs = screen.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The helper is given the editor, key, count and SENDTO action, and returns the intent
        // filled in below.
        Intent intent = AppUtils.putIntAndCreateIntent(
                screen.countPrefs.edit(),
                "key",
                screen.count,
                Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(screen.getResources().getString(R.string.app_name)).toString());
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" +
                "I downloaded your App " + screen.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            screen.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(screen.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
