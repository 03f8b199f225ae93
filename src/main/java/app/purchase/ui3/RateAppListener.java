/*
 * Handles the positive choice in the Tipstomanageasthmainchildren rating dialog. It closes the
 * dialog and the screen, saves a press count of 4 under "key" in MyPref, and opens the app link
 * from resources with ACTION_VIEW.
 */
package app.purchase.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Asthma.Tipstomanageasthmainchildren;
import android.content.Intent;

public class RateAppListener  implements View.OnClickListener{
    public final Tipstomanageasthmainchildren activity;

    public RateAppListener(Tipstomanageasthmainchildren activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {

        activity.rateDialog.dismiss();
        activity.finish();
        activity.pressCount=4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the value survives the screen closing.
        editor.apply();

        //Open the app link
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToGooglePlay = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToGooglePlay);
    }
}
