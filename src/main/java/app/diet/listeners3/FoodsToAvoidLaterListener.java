/*
 * Handles the dialog's postpone choice: it saves 0 under "key" in MyPref, then closes the dialog
 * and finishes the activity.
 */
package app.diet.listeners3;

import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Bronchitis.Foodstoavoid;

public class FoodsToAvoidLaterListener implements View.OnClickListener {


    public final Foodstoavoid activity;

    public FoodsToAvoidLaterListener(Foodstoavoid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 here, against 4 from the rate and feedback handlers, is what separates this choice in
        // the stored value.
        activity.backCount = 0;
        activity.menuPrefs = activity.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = activity.menuPrefs.edit();
        editor.putInt("key", activity.backCount);
        editor.apply();
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
