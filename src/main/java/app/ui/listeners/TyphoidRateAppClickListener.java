/*
 * Handles the rate-app choice in the causesoftyphoidfever dialog. It dismisses the dialog,
 * finishes the activity, and saves backPressCount 4 under "key" in the "MyPref" preferences. It
 * then opens the URI from the applink string resource with ACTION_VIEW.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.causesoftyphoidfever;

public class TyphoidRateAppClickListener implements View.OnClickListener {
    public final causesoftyphoidfever activity;

    public TyphoidRateAppClickListener(causesoftyphoidfever activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        // The rest of the method keeps running after finish().
        activity.finish();

        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();

        // The applink value is parsed as a URI. No try surrounds startActivity, so a URI no app
        // can open is not handled here.
        String packageName = activity.getString(R.string.applink);
        Uri uri = Uri.parse(packageName);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
