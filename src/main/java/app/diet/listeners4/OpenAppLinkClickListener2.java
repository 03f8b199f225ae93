/*
 * Click handler on pnemonia4 that dismisses rateDialog and finishes the screen. It stores 4 as the
 * press count under "key" in MyPref. It then opens the applink string resource as a URI with an
 * ACTION_VIEW intent.
 */
package app.diet.listeners4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Pnemonia.pnemonia4;

public class OpenAppLinkClickListener2 implements View.OnClickListener {

    public OpenAppLinkClickListener2(pnemonia4 activity) {
        this.activity = activity;
    }

    public final pnemonia4 activity;

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        // finish() only schedules the close, so the preference write and the intent launch below
        // still run on this activity.
        activity.finish();
        activity.pressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.pressCount);
        editor.apply();



        Uri link = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, link);
        activity.startActivity(intent);

    }
}
