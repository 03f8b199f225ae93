/*
 * Dismiss handler for ToothExtraction's dialog. It resets launchCount to 0, stores it under "key"
 * in the private "MyPref" preferences, then dismisses the dialog and finishes the activity.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Cavity.ToothExtraction;

public class ToothDismissClickListener implements View.OnClickListener {
    private final ToothExtraction extraction;

    public ToothDismissClickListener(ToothExtraction extraction) {
        this.extraction = extraction;
    }

    @Override
    public void onClick(View v) {
        extraction.launchCount = 0;
        extraction.myPrefs = extraction.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = extraction.myPrefs.edit();
        editor.putInt("key", extraction.launchCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the dismiss and finish do not wait for the write.
        editor.apply();
        extraction.dialog.dismiss();
        extraction.finish();
    }
}
