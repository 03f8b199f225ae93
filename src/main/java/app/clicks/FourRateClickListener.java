package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cholera.FourActivity;

public class FourRateClickListener implements View.OnClickListener {
    public final FourActivity activity;

    public FourRateClickListener(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ///////////Play store Rating///////////////////////
        activity.dialog.dismiss();
        activity.finish();
        activity.launchCount=4;
        //Generating a shared preference MyPref
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        //Storing launch count value in preferences within “key” name
        editor.putInt("key", activity.launchCount);
        editor.apply();

        //opening the play store with the app link
        String link = activity.getString(R.string.applink);
        Uri uri = Uri.parse(link);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
