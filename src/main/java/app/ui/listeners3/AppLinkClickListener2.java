/*
 * Handles a click on whatislisteria's rate dialog. It closes the dialog and the activity, saves 4
 * under "key" in the private "MyPref" preferences, and opens the R.string.applink address with an
 * ACTION_VIEW intent.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Listeriosis.whatislisteria;

public class AppLinkClickListener2 implements View.OnClickListener {
    public final whatislisteria activity;

    public AppLinkClickListener2(whatislisteria activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        // The field is set first, so the same 4 is both kept on the activity and written to the
        // preferences below.
        activity.backPressCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        String link = activity.getString(R.string.applink);
        Uri uri3 = Uri.parse(link);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri3);
        activity.startActivity(browserIntent);
    }
}
