/*
 * Sends the user from an rsv alert dialog to the app's store listing. The dialog is dismissed, the
 * activity finished, press_count saved as 4 under "key" in "MyPref", and the R.string.applink URI
 * opened with ACTION_VIEW.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.rsv;

public class RsvOpenStoreClickListener implements View.OnClickListener{
    public final rsv activity;

    public RsvOpenStoreClickListener(rsv activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertdialog.dismiss();
        activity.finish();
        activity.press_count = 4;
        activity.MyPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Editor myprefsEditor = activity.MyPref.edit();
        myprefsEditor.putInt("key", activity.press_count);
        // apply() updates memory immediately and persists asynchronously, so the stored value is
        // already readable when startActivity runs.
        myprefsEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
