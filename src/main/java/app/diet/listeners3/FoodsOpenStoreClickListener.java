/*
 * Handles the rate button of Foodstoeat's dialog. It closes the dialog and the activity, stores 4
 * in backPressCount and under "key" in "MyPref", then opens the applink string resource with
 * ACTION_VIEW.
 */
package app.diet.listeners3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Bronchitis.Foodstoeat;

public class FoodsOpenStoreClickListener implements View.OnClickListener {

    public final Foodstoeat activity;

    public FoodsOpenStoreClickListener(Foodstoeat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        // The destination comes from the applink string resource, so changing the link needs no
        // code change.
        Uri uri1 = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri1);
        activity.startActivity(goToMarket);
    }

}
