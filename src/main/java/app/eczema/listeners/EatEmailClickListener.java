/*
 * Handles the feedback-by-email choice of the Foods_to_eat rating dialog. It closes the dialog and
 * finishes the screen, then stores 4 under "key" in MyPref. It then opens a mail chooser prefilled
 * with the support address, plus a subject and body that both include the app name read from
 * resources.
 */
package app.eczema.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Eczema.Foods_to_eat;

public class EatEmailClickListener implements View.OnClickListener {

    public final Foods_to_eat eatScreen;

    public EatEmailClickListener(Foods_to_eat foods_to_eat) {

        this.eatScreen = foods_to_eat;
    }

    @Override
    public void onClick(View v) {
        // The screen is finished first, yet the rest of the method still uses it as the Context
        // for preferences, resources and the chooser.
        eatScreen.alertDialog.dismiss();
        eatScreen.finish();
        // The rate listener stores the same value 4; the dismiss listener stores 0.
        eatScreen.rateUsCount = 4;

        eatScreen.myPrefs = eatScreen.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor appEditor = eatScreen.myPrefs.edit();
        // Storing data into SharedPreferences
        appEditor.putInt("key", eatScreen.rateUsCount);
        // Save the changes in SharedPreferences
        appEditor.apply();

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + eatScreen.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" + "I downloaded your App " +
                eatScreen.getResources().getString(R.string.app_name)
                + " and it doesn’t merit a 5 star rating from me due to following reasons. " +
                "Please help:");
        // If no app can take the mailto intent, ActivityNotFoundException is caught and a short
        // toast is shown on the application context instead.
        try {
            eatScreen.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(eatScreen.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
