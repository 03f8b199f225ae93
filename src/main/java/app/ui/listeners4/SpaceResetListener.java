/*
 * Sets promptCount to 0 in memory and under "key" in the "MyPref" preferences, then closes the
 * rating dialog and the SpaceMaintainers screen.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cavity.SpaceMaintainers;

public class SpaceResetListener implements View.OnClickListener {

    public final SpaceMaintainers maintainers;

    public SpaceResetListener(SpaceMaintainers maintainers) {
        this.maintainers = maintainers;
    }

    @Override
    public void onClick(View v) {
        maintainers.promptCount = 0;
        maintainers.appPrefs = maintainers.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = maintainers.appPrefs.edit();
        editor.putInt("key", maintainers.promptCount);
        // The write is queued before dismiss() and finish(), so the reset value is saved even
        // though the screen closes immediately.
        editor.apply();
        maintainers.rateDialog.dismiss();
        maintainers.finish();
    }
}
