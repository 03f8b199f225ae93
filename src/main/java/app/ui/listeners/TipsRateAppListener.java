/*
 * Handles the rate choice in the dialog of the tipstopreventgastroenteritis screen. It closes the
 * dialog and the activity, stores 4 under "key" in "MyPref", and opens the R.string.applink URI
 * with ACTION_VIEW.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.tipstopreventgastroenteritis;

public class TipsRateAppListener implements View.OnClickListener {
    public final tipstopreventgastroenteritis tipsActivity;

    public TipsRateAppListener(tipstopreventgastroenteritis activity) {
        tipsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        tipsActivity.dialog.dismiss();
        // finish does not end this method, so the preference write and the link launch below still
        // run.
        tipsActivity.finish();
        // 4 marks the rate path; TipsExitListener writes 0 to the same key.
        tipsActivity.back_pressed_count = 4;
        tipsActivity.myPrefs = tipsActivity.getSharedPreferences("MyPref", (tipsActivity.MODE_PRIVATE));

        SharedPreferences.Editor editor = tipsActivity.myPrefs.edit();
        editor.putInt("key", tipsActivity.back_pressed_count);
        editor.apply();
        Uri uri = Uri.parse(tipsActivity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        tipsActivity.startActivity(goToMarket);
    }
}
