/*
 * Click handler for the diarrhea causes screen's rating dialog: resets backPressCount to 0, stores
 * it under "key" in private "MyPref" preferences, then dismisses rateDialog and finishes the
 * screen.
 */
package app.diet.listeners5;

import android.view.View;

import com.example.barun.babyappalinone.Diarrhea.Causes_of_diarrhea;

public class ResetDiarrheaPreferenceListener implements View.OnClickListener{
    public final Causes_of_diarrhea causesScreen;

    public ResetDiarrheaPreferenceListener(Causes_of_diarrhea causesScreen){
        this.causesScreen = causesScreen;
    }

    @Override
    public void onClick(View view){
        causesScreen.backPressCount = 0;
        causesScreen.myPrefs = causesScreen.getSharedPreferences("MyPref", causesScreen.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = causesScreen.myPrefs.edit();
        editor.putInt("key", causesScreen.backPressCount);
        // apply writes asynchronously, so the finish below does not wait for it.
        editor.apply();
        causesScreen.rateDialog.dismiss();
        causesScreen.finish();
    }
}
