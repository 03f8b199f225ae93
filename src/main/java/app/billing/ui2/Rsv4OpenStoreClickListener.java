/*
 * Sends the user from an rsv4 rating dialog to the app's store page. It closes the dialog,
 * finishes the activity, saves backPressCount as 4 under "key" in "MyPref", and opens the
 * R.string.applink address with an ACTION_VIEW intent.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.rsv4;

public class Rsv4OpenStoreClickListener implements View.OnClickListener{

    public final rsv4 activity;

    public Rsv4OpenStoreClickListener(rsv4 activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Editor myprefsEditor = activity.myPrefs.edit();
        myprefsEditor.putInt("key", activity.backPressCount);
        // apply() writes to disk in the background but updates the in-memory preferences at once.
        myprefsEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
