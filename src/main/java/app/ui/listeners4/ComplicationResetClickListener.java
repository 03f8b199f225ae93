/*
 * Handles the reset button of the tooth-extraction screen's rating dialog, saving 0 under key in
 * MyPref and then closing the dialog and the screen.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cavity.Complicationsaftertoothextraction;

/*resets key to 0 when reset button is clicked*/

public class ComplicationResetClickListener
        implements View.OnClickListener {

    public final Complicationsaftertoothextraction activity;

    public ComplicationResetClickListener(Complicationsaftertoothextraction activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Writes 0 where the rate listener writes 4.
        activity.count = 0;
        activity.mPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mPreferences.edit();
        editor.putInt("key", activity.count);
        editor.apply();
        // The dialog and the screen close only after apply has put the value in memory.
        activity.alertDialog.dismiss();
        activity.finish();
    }
}
