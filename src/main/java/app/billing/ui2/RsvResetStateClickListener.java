/*
 * Dismisses an rsv alert dialog after setting press_count to 0 and saving it under "key" in
 * "MyPref", overwriting the 4 that the email and store listeners write there; the activity is then
 * finished.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.view.View;

import com.example.barun.babyappalinone.RSV.rsv;

public class RsvResetStateClickListener implements View.OnClickListener{
    public final rsv activity;

    public RsvResetStateClickListener(rsv activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.press_count = 0;
        activity.MyPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Editor myprefsEditor = activity.MyPref.edit();
        myprefsEditor.putInt("key", activity.press_count);
        myprefsEditor.apply();
        activity.alertdialog.dismiss();
        activity.finish();
    }
}
