/*
 * Handles the rate button of the Pneumonia screen's rate dialog. It closes the dialog and the
 * screen, saves rateStage 4 under "key" in "MyPref", then opens the URI from the applink string
 * resource with ACTION_VIEW.
 */
package app.ui.listeners;

import static android.content.Context.MODE_PRIVATE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Fever.Causesandsymptomsofpnemonia;

public class PneumoniaRateClickListener implements View.OnClickListener {
    public final Causesandsymptomsofpnemonia activity;
    public PneumoniaRateClickListener(Causesandsymptomsofpnemonia activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.finish();
        // Both the rate path and the feedback-mail path save 4, so afterwards the saved state
        // cannot tell which one the user chose.
        activity.rateStage = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.rateStage);
        editor.apply();
        // The target comes from R.string.applink, so changing where the button leads needs only a
        // resource edit.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
