/*
 * Click handler on the complication screen's rating dialog that dismisses the dialog and finishes
 * the screen. It saves backPressCount as 4 under "key" in "MyPref", then opens the link from the
 * applink string resource with an ACTION_VIEW intent.
 */
package app.measles.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Measels.complication;

public class ComplicationOpenAppClickListener implements View.OnClickListener {
     public final complication complicationActivity;

    public ComplicationOpenAppClickListener(complication complicationActivity) {
        this.complicationActivity = complicationActivity;
    }

    @Override
    public void onClick(View view) {
        complicationActivity.rateUsDialog.dismiss();
        complicationActivity.finish();
        // The field is set first and then persisted, so the activity and the preference both hold
        // 4.
        complicationActivity.backPressCount = 4;
        complicationActivity.myPrefs = complicationActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = complicationActivity.myPrefs.edit();
        editor.putInt("key", complicationActivity.backPressCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the click does not wait on storage.
        editor.apply();
        // The target comes from the applink resource, so changing where the button leads means
        // editing that string, not this code.
        Uri uri = Uri.parse(complicationActivity.getString(R.string.applink));
        Intent gotoPlayStore=new Intent(Intent.ACTION_VIEW,uri);
        complicationActivity.startActivity(gotoPlayStore);

    }

}
