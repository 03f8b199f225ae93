/*
 * Handles the rate choice of the Types_of_eczema rating dialog. It closes ratingDialog, finishes
 * the screen and stores 4 under "key" in MyPref. It then opens the URI from the applink string
 * resource with ACTION_VIEW.
 */
package app.eczema.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Eczema.Types_of_eczema;

public class RateAppClickListener implements View.OnClickListener {

    public final Types_of_eczema eczemaScreen;

    public RateAppClickListener(Types_of_eczema types_of_eczema) {

        this.eczemaScreen = types_of_eczema;
    }

    @Override
    public void onClick(View view) {
        eczemaScreen.ratingDialog.dismiss();
        eczemaScreen.finish();
        // EczemaEmailClickListener stores this same value; EczemaDismissClickListener stores 0
        // under this key.
        eczemaScreen.backPressCount = 4;
        // we need to use sharepreferences to store increment value.

        eczemaScreen.appPreferences = eczemaScreen.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor appEditor = eczemaScreen.appPreferences.edit();

        // Storing data into SharedPreferences
        appEditor.putInt("key", eczemaScreen.backPressCount);

        // Save the changes in SharedPreferences
        appEditor.apply();

        // The link comes from the applink string resource, so changing it needs no code change
        // here.
        Uri uri = Uri.parse(eczemaScreen.getString(R.string.applink));

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        eczemaScreen.startActivity(goToMarket);
    }
}
