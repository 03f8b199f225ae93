/*
 * Rate handler for ToothExtraction's dialog. It dismisses the dialog, finishes the activity,
 * stores 4 as launchCount under "key" in "MyPref", then opens the Uri from R.string.applink with
 * ACTION_VIEW.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cavity.ToothExtraction;

public class ToothRateClickListener implements View.OnClickListener {
    private final ToothExtraction extraction;

    public ToothRateClickListener(ToothExtraction extraction) {
        this.extraction = extraction;
    }

    @Override
    public void onClick(View v) {
        extraction.dialog.dismiss();
        extraction.finish();
        extraction.launchCount = 4;
        extraction.myPrefs = extraction.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = extraction.myPrefs.edit();
        editor.putInt("key", extraction.launchCount);
        editor.apply();
        // The launch still runs after finish(), which only schedules teardown. No catch surrounds
        // it, so an ActivityNotFoundException from an unhandled Uri propagates from onClick.
        Uri uri = Uri.parse(extraction.getString(R.string.applink));
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        extraction.startActivity(myAppLinkToMarket);
    }
}
