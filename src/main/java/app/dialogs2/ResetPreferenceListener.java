/*
 * Click handler for the foodborndiseases rating dialog: resets rateStage to 0, stores it under
 * "key" in private "MyPref" preferences, then dismisses rateDialog and finishes the screen.
 */
package app.dialogs2;

import android.view.View;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.foodborndiseases;

public class ResetPreferenceListener implements View.OnClickListener{
    public final foodborndiseases foodScreen;

    public ResetPreferenceListener(foodborndiseases foodScreen){
        this.foodScreen = foodScreen;
    }

    @Override
    public void onClick(View view){
        foodScreen.rateStage = 0;
        foodScreen.myPrefs = foodScreen.getSharedPreferences("MyPref", foodScreen.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = foodScreen.myPrefs.edit();
        editor.putInt("key", foodScreen.rateStage);
        // apply queues the disk write, so the finish below does not wait for it.
        editor.apply();
        foodScreen.rateDialog.dismiss();
        foodScreen.finish();
    }
}
