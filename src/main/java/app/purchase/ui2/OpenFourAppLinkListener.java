/*
 * For FourActivity's rate-us dialog: it closes the dialog and the activity, stores 4 under "key"
 * in MyPref, then opens the URI from the applink string resource with a VIEW intent.
 */
package app.purchase.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Tetanus.FourActivity;

public class OpenFourAppLinkListener implements View.OnClickListener {

    public final FourActivity activity;

    public OpenFourAppLinkListener(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // ResetFourListener writes 0 to the same key of the same file, so the stored value
        // reflects whichever listener ran last.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = activity.myPrefs.edit();
        preferencesEditor.putInt("key", activity.backPressCount);
        preferencesEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
