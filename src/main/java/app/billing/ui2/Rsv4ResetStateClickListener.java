/*
 * Dismisses the rsv4 rating dialog after resetting backPressCount to 0 and saving it under "key"
 * in "MyPref", the same slot the email and store listeners set to 4, and then finishes the
 * activity.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.view.View;

import com.example.barun.babyappalinone.RSV.rsv4;

public class Rsv4ResetStateClickListener implements View.OnClickListener {
    public final rsv4 activity;

    public Rsv4ResetStateClickListener(rsv4 activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Editor myprefsEditor = activity.myPrefs.edit();
        myprefsEditor.putInt("key", activity.backPressCount);
        myprefsEditor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
