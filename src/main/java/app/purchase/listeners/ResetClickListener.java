/*
 * On a click, resets the activity's pk1 to 0 and saves it under "key" in the private "MyPref"
 * preferences, then closes rtsp and finishes the activity.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Botulism.whatisbotulism;

public class ResetClickListener implements View.OnClickListener {
    public final whatisbotulism activity;

    public ResetClickListener(whatisbotulism act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.pk1 = 0;
        activity.pr_k = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.pr_k.edit();
        editor.putInt("key", activity.pk1);
        // The value is written before the screen closes, so the next read of "key" sees 0.
        editor.apply();

        activity.rtsp.dismiss();
        activity.finish();
    }
}
