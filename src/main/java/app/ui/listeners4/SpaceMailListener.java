/*
 * Closes the rating dialog and the SpaceMaintainers screen, records promptCount as 4, and offers a
 * chooser for a pre-filled feedback email. The subject and body both include the app_name
 * resource.
 */
package app.ui.listeners4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cavity.SpaceMaintainers;
import app.util.AppUtils;

public class SpaceMailListener implements View.OnClickListener {

    public final SpaceMaintainers maintainers;

    public SpaceMailListener(SpaceMaintainers maintainers) {
        this.maintainers = maintainers;
    }

    @Override
    public void onClick(View v) {
        maintainers.rateDialog.dismiss();
        // finish() takes effect only after this handler returns, so the intent below is still
        // built and started from this screen.
        maintainers.finish();
        // Set first so the helper is given this same value, together with the editor and the key
        // "key", and returns the ACTION_SENDTO intent used below.
        maintainers.promptCount = 4;
        maintainers.appPrefs = maintainers.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Intent intent = AppUtils.putIntAndCreateIntent(maintainers.appPrefs.edit(),"key", maintainers.promptCount, Intent.ACTION_SENDTO);
        // The mailto: scheme limits the intent's targets to apps that handle email links.
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("I did not like your app: ").append(maintainers.getResources().getString(R.string.app_name)).toString());
        intent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + maintainers.getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // When no app can receive the intent, startActivity throws ActivityNotFoundException,
            // which the catch turns into a short toast.
            maintainers.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(maintainers.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
