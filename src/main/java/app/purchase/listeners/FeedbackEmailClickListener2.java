/*
 * Handles a feedback click on the Foodthatmadesick screen. It dismisses its dialog, finishes the
 * screen and stores 4 under "key" in "MyPref", reusing the activity's pref3 field. It then opens a
 * chooser for a pre-filled email to support whose subject and body name the app from string
 * resources.
 */
package app.purchase.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Botulism.Foodthatmadesick;

public class FeedbackEmailClickListener2 implements View.OnClickListener {

    public final Foodthatmadesick activity;

    public FeedbackEmailClickListener2(Foodthatmadesick activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finish();
        // This listener, OpenAppLinkClickListener and ResetPrefsClickListener all write the same
        // "MyPref" key, so whichever click came last sets the stored value: 4 here, 0 in the reset
        // listener.
        activity.backPressCount=4;
        activity.   pref3 = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.   pref3.edit();
        editor.putInt("key", activity.backPressCount);
        // apply() updates the in-memory preferences at once and writes to disk later, so the click
        // handler does not block.
        editor.apply();
        // SENDTO with only "mailto:" as data lets mail apps answer. The address is passed through
        // EXTRA_EMAIL as a one-element array.
        Intent Email = new Intent(Intent.ACTION_SENDTO);
        Email.setData(Uri.parse("mailto:")); // only email apps should handle this
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-support.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+
                activity.getResources().getString(R.string.app_name));
        Email.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "+activity.getResources().getString(R.string.app_name)
                +" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
        try {
            // The finished activity is still a valid Context for this call. An
            // ActivityNotFoundException from the launch is caught and turned into a short toast
            // instead of a crash.
            activity.startActivity(Intent.createChooser(Email, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),
                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
