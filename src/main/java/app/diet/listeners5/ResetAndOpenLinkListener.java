/*
 * Click handler for the diarrhea causes screen's rating dialog: it dismisses rateDialog, finishes
 * the screen, stores backPressCount 4 under "key" in private "MyPref" preferences, and opens the
 * R.string.applink URI with ACTION_VIEW.
 */
package app.diet.listeners5;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Diarrhea.Causes_of_diarrhea;

public class ResetAndOpenLinkListener implements View.OnClickListener{
    public final Causes_of_diarrhea causesScreen;

    public ResetAndOpenLinkListener(Causes_of_diarrhea causesScreen){
        this.causesScreen = causesScreen;
    }

    @Override
    public void onClick(View view){
        causesScreen.rateDialog.dismiss();
        causesScreen.finish();
        causesScreen.backPressCount = 4;
        causesScreen.myPrefs = causesScreen.getSharedPreferences("MyPref", causesScreen.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor1 = causesScreen.myPrefs.edit();
        editor1.putInt("key", causesScreen.backPressCount);
        // apply queues the write and returns at once, so the link opens without waiting for the
        // disk.
        editor1.apply();
        Uri uri = Uri.parse(causesScreen.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        causesScreen.startActivity(intent);
    }
}
