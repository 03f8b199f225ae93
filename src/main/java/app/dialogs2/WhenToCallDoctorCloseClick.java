/*
 * Closes the whentocalldoctor activity's rating dialog after saving rateClickCount 0 under "key"
 * in MyPref. The link and feedback handlers store 4 under that key instead.
 */
package app.dialogs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.whentocalldoctor;

public class WhenToCallDoctorCloseClick implements View.OnClickListener {
    public final whentocalldoctor activity;

    public WhenToCallDoctorCloseClick(final whentocalldoctor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateClickCount = 0;
        activity.myPrefs = activity.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs
                .edit();
        editor.putInt("key", activity.rateClickCount);
        editor.apply();
        // The count is already written with apply before the dialog is dismissed and the activity
        // finishes, so neither step affects what was stored.
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
