/*
 * Handles the dismiss button: it zeroes backPressCount on the RSV_Facts activity and saves that
 * zero under key in MyPref. Then it closes the dialog in rateUsDialog and finishes the screen.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.RSV.RSV_Facts;

public class FactsDismissResetClickListener implements View.OnClickListener {
    private final RSV_Facts activity;

    public FactsDismissResetClickListener(RSV_Facts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Field and saved value are set together, so both hold 0.
        activity.backPressCount = 0;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.backPressCount);
        editor.apply();
        activity.rateUsDialog.dismiss();
        activity.finish();
    }
}
