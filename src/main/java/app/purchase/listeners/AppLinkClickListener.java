/*
 * On a click, closes rtsp and the activity, stores 4 under "key" in the private "MyPref"
 * preferences, then opens the R.string.applink URI through an ACTION_VIEW intent.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.whatisbotulism;

public class AppLinkClickListener implements View.OnClickListener {
    public final whatisbotulism activity;

    public AppLinkClickListener(whatisbotulism act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.rtsp.dismiss();
        // finish() only schedules the close, so the activity can still launch the intent below.
        activity.finish();
        activity.pk1 = 4;

        activity.pr_k = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.pr_k.edit();
        editor.putInt("key", activity.pk1);
        // apply() writes in the background, while pk1 also keeps the value in memory.
        editor.apply();
        Uri applink = Uri.parse(activity.getString(R.string.applink));
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, applink);
        activity.startActivity(rateIntent);
    }
}
