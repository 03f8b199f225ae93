/*
 * Handles the rate choice of the Foods_to_eat rating dialog. It closes the dialog, finishes the
 * screen and stores 4 under "key" in MyPref, then opens the URI from the applink string resource
 * with ACTION_VIEW.
 */
package app.eczema.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Eczema.Foods_to_eat;

public class EatRateAppClickListener implements View.OnClickListener {

    public final Foods_to_eat eatScreen;

    public EatRateAppClickListener(Foods_to_eat foods_to_eat) {

        this.eatScreen = foods_to_eat;
    }

    @Override
    public void onClick(View view) {
        eatScreen.alertDialog.dismiss();
        eatScreen.finish();
        // The email listener stores this same value; the dismiss listener stores 0 under this key.
        eatScreen.rateUsCount = 4;
        // we need to use sharepreferences to store increment value.
        eatScreen.myPrefs = eatScreen.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = eatScreen.myPrefs.edit();
        // Storing data into SharedPreferences
        editor.putInt("key", eatScreen.rateUsCount);
        // Save the changes in SharedPreferences
        editor.apply();
        // The target comes from the applink string resource, so changing the link needs no code
        // change here.
        Uri uri = Uri.parse(eatScreen.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        eatScreen.startActivity(goToMarket);

    }
}
