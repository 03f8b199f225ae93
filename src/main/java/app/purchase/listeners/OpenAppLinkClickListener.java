/*
 * Handles a click on the Foodthatmadesick dialog that sends the user to the app's link. It
 * dismisses the dialog, finishes the screen and stores 4 under "key" in "MyPref". It then opens
 * the URI from the applink string resource with ACTION_VIEW.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.Foodthatmadesick;

public class OpenAppLinkClickListener implements View.OnClickListener {

    public final Foodthatmadesick activity;

    public OpenAppLinkClickListener(Foodthatmadesick activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finish();
        activity.backPressCount=4;
        activity.   pref3 = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.   pref3.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        // The URI comes from resources, so changing the target needs no code change. No
        // ActivityNotFoundException handler wraps this launch.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(i);
    }
}
