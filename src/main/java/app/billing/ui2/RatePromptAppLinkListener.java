/*
 * Handles a click on the rsv5 rating dialog by dismissing it, finishing the screen, storing 4
 * under "key" in the MyPref preferences with apply, and opening the applink string resource with
 * an ACTION_VIEW intent.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.rsv5;

public class RatePromptAppLinkListener implements View.OnClickListener{

    public final rsv5 activity;

    public RatePromptAppLinkListener(rsv5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The field and the stored value are both 4, the same as the rsv1 link listener uses; the
        // reset listeners store 0.
        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.pressCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(myAppLinkToMarket);
    }
}
