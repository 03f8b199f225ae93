/*
 * Handles the rate choice in the testanddiagnosisoffibromalania screen's dialog. It dismisses the
 * dialog, finishes the screen and stores 4 under "key" in "MyPref". It then opens the applink
 * string resource as a URI with ACTION_VIEW.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.JuvenileArthritis.testanddiagnosisoffibromalania;

public class FibroRateAppClickListener implements View.OnClickListener {
    public final testanddiagnosisoffibromalania activity;

    public FibroRateAppClickListener(testanddiagnosisoffibromalania activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // pressCount takes 4, the same value the mail listeners write under this key, and that
        // value is then saved.
        activity.pressCount=4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key",activity.pressCount);
        editor.apply();
        // Uri.parse does not validate its input, so the resource text is opened exactly as
        // written.
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent gotoplay = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(gotoplay);

    }
}
