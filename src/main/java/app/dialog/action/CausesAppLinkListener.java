/*
 * Dismisses the CausesandRiskfactors rate dialog, finishes the activity, stores 4 under "key" in
 * "MyPref", and opens the URI from the applink string resource through a VIEW intent.
 */
package app.dialog.action;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AnorexiaNervosa.CausesandRiskfactors;

public class CausesAppLinkListener implements View.OnClickListener {

    private final CausesandRiskfactors activity;

    public CausesAppLinkListener(CausesandRiskfactors activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // backPressCount is set to 4 first, so the field and the stored "key" value agree; mode 0
        // is Context.MODE_PRIVATE.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor3 = activity.myPrefs.edit();
        editor3.putInt("key", activity.backPressCount);
        editor3.apply();
        // The link comes from R.string.applink, so changing the resource changes the page this
        // button opens.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent i = new Intent("android.intent.action.VIEW", uri);
        activity.startActivity(i);
    }
}
