/*
 * Dismisses rateDialog, finishes FourActivity and stores rateCount 4 under "key" in "MyPref", the
 * entry FourDismissListener sets to 0. It then views the applink string resource through an
 * ACTION_VIEW intent.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChildObesity.FourActivity;

public class FourOpenStoreListener implements View.OnClickListener {
    public final FourActivity activity;
    public FourOpenStoreListener(FourActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.rateCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateCount);
        editor.apply();
        // The resource's text is parsed as a Uri as it stands, and any app that can view that Uri
        // may receive the intent.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent openStore = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(openStore);
    }
}
