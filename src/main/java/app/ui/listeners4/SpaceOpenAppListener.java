/*
 * Handles a rating-dialog tap by closing the dialog and the SpaceMaintainers screen, saving
 * promptCount as 4 under "key" in the "MyPref" preferences, and then opening the URI from the
 * applink string resource with ACTION_VIEW.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cavity.SpaceMaintainers;

public class SpaceOpenAppListener implements View.OnClickListener {

    public final SpaceMaintainers maintainers;

    public SpaceOpenAppListener(SpaceMaintainers maintainers) {
        this.maintainers = maintainers;
    }

    @Override
    public void onClick(View v) {
        maintainers.rateDialog.dismiss();
        maintainers.finish();
        // The field and the stored value are set to the same number, so memory and preferences
        // agree.
        maintainers.promptCount = 4;
        maintainers.appPrefs = maintainers.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = maintainers.appPrefs.edit();
        editor.putInt("key", maintainers.promptCount);
        // apply() queues the write in the background and returns at once, so the screen can close
        // without waiting for it.
        editor.apply();
        final Uri uri = Uri.parse(maintainers.getString(R.string.applink));
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        maintainers.startActivity(intent);
    }
}
