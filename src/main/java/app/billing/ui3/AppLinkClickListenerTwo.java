/*
 * Handles the rate-the-app choice in the alertDialog1 dialog of an Activitytwo screen. The click
 * closes the dialog and the screen, stores 4 under "key" in the private "MyPref" file, and opens
 * R.string.applink with ACTION_VIEW.
 */
package app.billing.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Constipation.Activitytwo;

public class AppLinkClickListenerTwo implements View.OnClickListener {
    public final Activitytwo activity;

    public AppLinkClickListenerTwo(Activitytwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog1.dismiss();
        activity.finish();
        // ResetClickListenerTwo writes 0 to the same "key" entry, so the stored value depends on
        // which choice was clicked last.
        activity.value = 4;
        activity.pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.pref.edit();
        editor.putInt("key", activity.value); // Storing integer
        editor.apply();
        String link = activity.getString(R.string.applink);
        Uri uri = Uri.parse(link);
        Intent browser = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(browser);
    }
}
