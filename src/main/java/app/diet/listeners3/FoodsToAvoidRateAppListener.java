/*
 * Handles the rate choice of the dialog: it closes the dialog and activity, saves 4 under "key" in
 * MyPref, and opens the applink string resource with ACTION_VIEW.
 */
package app.diet.listeners3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Bronchitis.Foodstoavoid;

public class FoodsToAvoidRateAppListener implements View.OnClickListener {


    public final Foodstoavoid activity;

    public FoodsToAvoidRateAppListener(Foodstoavoid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backCount = 4;
        activity.menuPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.menuPrefs.edit();
        editor.putInt("key", activity.backCount);
        editor.apply();
        // The URI comes from the applink resource. Whatever app handles it is started from the
        // finishing activity, since finish() only schedules the close.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(intent);

    }
}
