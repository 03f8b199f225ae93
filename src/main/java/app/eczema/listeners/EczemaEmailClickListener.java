/*
 * Handles the feedback-by-email choice of the Types_of_eczema rating dialog. It closes
 * ratingDialog, finishes the screen and stores 4 under "key" in MyPref. It then offers a mail
 * chooser prefilled with the support address, plus a subject and body that both include the app
 * name from resources.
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
import com.example.barun.babyappalinone.Eczema.Types_of_eczema;

public class EczemaEmailClickListener implements View.OnClickListener {

    public final Types_of_eczema eczemaScreen;

    public EczemaEmailClickListener(Types_of_eczema types_of_eczema) {

        this.eczemaScreen = types_of_eczema;
    }

    @Override
    public void onClick(View v) {
        // The screen is finished first, but the rest of the method still uses it as the Context
        // for preferences, resources and the chooser.
        eczemaScreen.ratingDialog.dismiss();
        eczemaScreen.finish();

        // RateAppClickListener stores the same value 4, while EczemaDismissClickListener stores 0.
        eczemaScreen.backPressCount = 4;
        // we need to use sharepreferences to store backpressCount value.

        eczemaScreen.appPreferences = eczemaScreen.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor appEditor = eczemaScreen.appPreferences.edit();

        // Storing data into SharedPreferences
        appEditor.putInt("key", eczemaScreen.backPressCount);
        // Save the changes in SharedPreferences
        appEditor.apply();

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + eczemaScreen.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \n" + "I downloaded your App " +

                eczemaScreen.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. " +
                "Please help:");
        // If no app accepts the mailto intent, ActivityNotFoundException is caught and a short
        // toast appears on the application context instead.
        try {
            eczemaScreen.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(eczemaScreen.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }

}
